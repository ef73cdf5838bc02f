/*
 * Defines a fixed set of map outlines as flat float arrays and registers them, in a set order,
 * through newPolyZones. Each array lists its vertices as consecutive x, y pairs, so its length is
 * twice its vertex count. Neighbouring outlines reuse the exact same corner values, so shared
 * edges meet without gaps. newPolyZones calls the inherited newZone three times, and after each
 * call it makes a run of newPolygon calls. Each newPolygon call passes an identifier or null, a
 * label string and one of the arrays.
 */
package com.selsavik.puertovenecia.mallMap;

/**
 * Abstract, so only subclasses are instantiated; they inherit the arrays and newPolyZones. The
 * zone_ fields used in newPolyZones are not declared here and come from the superclass chain.
 */
public abstract class VectorMapLevelPoly_PB extends VectorMapLevel {

	// polygons

	public static final float[] A44a = { 0.11903f, 0.13557f, 0.13837f,
			0.13515f, 0.13837f, 0.17257f, 0.1308f, 0.17257f, 0.1308f,
			0.18518f, 0.11903f, 0.18518f };
	/**
	 * Seven vertices forming an outline with a notch; the notch between (0.1123, 0.15995) and
	 * (0.11903, 0.18518) is exactly the rectangle A45, so the two tile that corner together.
	 */
	public static final float[] A45a = { 0.0938f, 0.15995f, 0.0938f,
			0.18518f, 0.1123f, 0.18518f, 0.1123f, 0.15995f, 0.11903f,
			0.15995f, 0.11903f, 0.10278f, 0.0938f, 0.10278f };
	/**
	 * The step at (0.04251, 0.165), (0.0299, 0.165), (0.0299, 0.18518) leaves a gap that is
	 * exactly the rectangle A50, 0.0299 to 0.04251 in x and 0.165 to 0.18518 in y.
	 */
	public static final float[] A51a = { 0.01729f, 0.15995f, 0.04251f,
			0.15995f, 0.04251f, 0.165f, 0.0299f, 0.165f, 0.0299f, 0.18518f,
			0.01729f, 0.18518f };
	/**
	 * Negative y values are valid here; this block of outlines lies below y = 0 while most others
	 * lie above it.
	 */
	public static final float[] A78 = { 0.36027f, -0.02874f, 0.36027f,
			-0.05564f, 0.39222f, -0.05564f, 0.39643f, -0.04303f, 0.37877f,
			-0.04303f, 0.37877f, -0.02874f };
	/**
	 * Its first three vertices, (0.37877, -0.02874), (0.37877, -0.04303), (0.39643, -0.04303),
	 * also appear in A78, so the two outlines share that corner edge.
	 */
	public static final float[] A77 = { 0.37877f, -0.02874f, 0.37877f,
			-0.04303f, 0.39643f, -0.04303f, 0.40063f, -0.02874f };
	/**
	 * Five vertices; its bottom edge at y = 0.02121, from x 0.38389 to 0.40576, is the same
	 * segment that opens A73, traced in the opposite direction.
	 */
	public static final float[] A75 = { 0.38389f, 0.00608f, 0.40491f,
			0.00272f, 0.40557f, 0.01322f, 0.40576f, 0.02121f, 0.38389f,
			0.02121f };
	public static final float[] A73 = { 0.40576f, 0.02121f, 0.38389f,
			0.02121f, 0.38389f, 0.02794f, 0.37212f, 0.02878f, 0.37212f,
			0.05905f, 0.40576f, 0.05905f };
	/**
	 * Underscores join several unit names in one field; newPolyZones passes the label with hyphens
	 * instead, as "A16-A17-A18".
	 */
	public static final float[] A16_A17_A18 = { 0.17032f, 0.19863f, 0.1762f,
			0.20956f, 0.1762f, 0.24572f, 0.17452f, 0.24572f, 0.17452f,
			0.24824f, 0.14425f, 0.24824f, 0.14425f, 0.19863f };
	public static final float[] A28_A29 = { 0.24515f, 0.15407f, 0.23254f,
			0.15407f, 0.23254f, 0.14734f, 0.22077f, 0.14734f, 0.22077f,
			0.13473f, 0.24515f, 0.13473f };
	public static final float[] A64_A65 = { 0.24431f, 0.03467f, 0.28376f,
			0.03349f, 0.28383f, 0.07167f, 0.25188f, 0.07167f, 0.25188f,
			0.05317f, 0.23759f, 0.03971f };
	public static final float[] A68 = { 0.32756f, 0.0313f, 0.30822f,
			0.03215f, 0.30822f, 0.07167f, 0.32756f, 0.07167f };
	/**
	 * A rectangle from x 0.28383 to 0.29645; A67 reuses its corners (0.28383, 0.05905), (0.29645,
	 * 0.05905) and (0.29645, 0.03299) so that it wraps around it.
	 */
	public static final float[] A66 = { 0.28383f, 0.05905f, 0.28383f,
			0.03383f, 0.29645f, 0.03299f, 0.29645f, 0.05905f };
	public static final float[] A67 = { 0.28383f, 0.07167f, 0.28383f,
			0.05905f, 0.29645f, 0.05905f, 0.29645f, 0.03299f, 0.30822f,
			0.03215f, 0.30822f, 0.07167f };
	/**
	 * Six vertices; the segment from (0.16864, 0.0456) to (0.19554, 0.0456) is the base that A62a
	 * sits on.
	 */
	public static final float[] A62 = { 0.15602f, 0.05821f, 0.16864f,
			0.0456f, 0.19554f, 0.0456f, 0.19975f, 0.0498f, 0.20059f,
			0.07419f, 0.15098f, 0.07419f };
	public static final float[] A63 = { 0.22834f, 0.05569f, 0.22918f,
			0.04644f, 0.23759f, 0.03971f, 0.25188f, 0.05317f, 0.25188f,
			0.07167f, 0.24515f, 0.07167f, 0.24515f, 0.07755f, 0.2317f,
			0.07503f };
	public static final float[] A83 = { 0.24592f, -0.02958f, 0.24592f,
			-0.06153f, 0.25853f, -0.06153f, 0.25853f, -0.02958f };
	/**
	 * A small quadrilateral whose edges are not axis-aligned; the first edge runs from (-0.02399,
	 * 0.00994) to (-0.02231, 0.00574), which is dx 0.00168 and dy -0.0042.
	 */
	public static final float[] AQ7 = { -0.02399f, 0.00994f, -0.02231f,
			0.00574f, -0.01727f, 0.00742f, -0.01895f, 0.01162f };
	/**
	 * Ten vertices; it borders A51a along y = 0.15995 from x 0.01729 to 0.04251.
	 */
	public static final float[] A51 = { 0.00299f, 0.18013f, 0.00299f,
			0.18518f, 0.01729f, 0.18518f, 0.01729f, 0.15995f, 0.04251f,
			0.15995f, 0.04251f, 0.1423f, 0.0299f, 0.1423f, 0.0299f, 0.13473f,
			-0.00121f, 0.13473f, -0.00121f, 0.18013f };
	public static final float[] A50 = { 0.0299f, 0.165f, 0.04251f, 0.165f,
			0.04251f, 0.18518f, 0.0299f, 0.18518f };
	public static final float[] A53 = { -0.02055f, 0.18047f, -0.03317f,
			0.18047f, -0.03317f, 0.15995f, -0.03653f, 0.15155f, -0.02055f,
			0.14021f };
	public static final float[] A52 = { -0.0076f, 0.16029f, -0.02055f,
			0.16029f, -0.02055f, 0.18047f, -0.0076f, 0.18047f };
	public static final float[] A55 = { -0.05133f, 0.18047f, -0.05923f,
			0.17341f, -0.05923f, 0.15911f, -0.05503f, 0.15743f, -0.05587f,
			0.15491f, -0.04662f, 0.15155f, -0.04561f, 0.1534f, -0.04561f,
			0.16618f, -0.05133f, 0.16618f };
	public static final float[] A54 = { -0.04561f, 0.1534f, -0.04662f,
			0.15155f, -0.03772f, 0.14857f, -0.03317f, 0.15995f, -0.03317f,
			0.18051f, -0.04561f, 0.18047f };
	/**
	 * Its right edge at x = 0.04335, from y 0.08007 to 0.1095, is shared with A56.
	 */
	public static final float[] A57 = { -0.00121f, 0.10194f, 0.00697f,
			0.09552f, 0.02248f, 0.08663f, 0.03946f, 0.08081f, 0.04335f,
			0.08007f, 0.04335f, 0.1095f, 0.00551f, 0.1095f };
	public static final float[] A36a = { 0.18798f, 0.12212f, 0.20732f,
			0.12212f, 0.20732f, 0.12884f, 0.18798f, 0.12884f };
	public static final float[] A86 = { 0.27114f, -0.02958f, 0.27137f,
			-0.05564f, 0.28376f, -0.05564f, 0.28376f, -0.02958f };
	public static final float[] A69_A70 = { 0.3469f, 0.03046f, 0.32756f,
			0.0313f, 0.32756f, 0.07167f, 0.3469f, 0.07167f };
	public static final float[] A84 = { 0.23331f, -0.02958f, 0.23331f,
			-0.05564f, 0.24592f, -0.05564f, 0.24592f, -0.02958f };
	public static final float[] A19a = { 0.1947f, 0.20956f, 0.20143f,
			0.20956f, 0.20143f, 0.23563f, 0.1947f, 0.23563f };
	public static final float[] A87a = { 0.14418f, -0.096f, 0.15595f,
			-0.10694f, 0.18285f, -0.10694f, 0.18285f, -0.05564f, 0.17024f,
			-0.05564f, 0.17024f, -0.02958f, 0.15763f, -0.02958f, 0.14418f,
			-0.04219f };
	public static final float[] A45abis = { 0.14425f, 0.24824f, 0.16443f,
			0.24824f, 0.16443f, 0.25749f, 0.14425f, 0.25749f };
	public static final float[] A35a = { 0.18209f, 0.09689f, 0.20479f,
			0.09689f, 0.20732f, 0.1095f, 0.15855f, 0.1095f, 0.15855f,
			0.08428f, 0.18209f, 0.08428f };
	public static final float[] A46 = { 0.07446f, 0.15995f, 0.07446f,
			0.18518f, 0.0938f, 0.18518f, 0.0938f, 0.10278f, 0.08035f,
			0.10278f, 0.06774f, 0.10866f, 0.06774f, 0.15995f };
	public static final float[] A47 = { 0.06774f, 0.15995f, 0.07446f,
			0.15995f, 0.07446f, 0.18518f, 0.06774f, 0.18518f };
	/**
	 * A rectangle that fills the notch in A44a between x 0.1308 and 0.13837 and y 0.17257 and
	 * 0.18518.
	 */
	public static final float[] A44 = { 0.1308f, 0.17257f, 0.13837f,
			0.17257f, 0.13837f, 0.18518f, 0.1308f, 0.18518f };
	public static final float[] A45 = { 0.1123f, 0.15995f, 0.11903f,
			0.15995f, 0.11903f, 0.18518f, 0.1123f, 0.18518f };
	public static final float[] A42 = { 0.16948f, 0.18518f, 0.16948f,
			0.15995f, 0.17368f, 0.15995f, 0.17368f, 0.14061f, 0.15602f,
			0.14061f, 0.15602f, 0.13557f, 0.14425f, 0.13557f, 0.14425f,
			0.16079f, 0.15098f, 0.16079f, 0.15098f, 0.18518f };
	public static final float[] A43 = { 0.14425f, 0.16079f, 0.15098f,
			0.16079f, 0.15098f, 0.18518f, 0.14425f, 0.18518f };
	public static final float[] A40 = { 0.18714f, 0.17845f, 0.17873f,
			0.18182f, 0.17789f, 0.17929f, 0.17789f, 0.15995f, 0.18629f,
			0.15995f, 0.18629f, 0.17644f };
	public static final float[] A41 = { 0.17873f, 0.18182f, 0.16948f,
			0.18518f, 0.16948f, 0.15995f, 0.17789f, 0.15995f, 0.17789f,
			0.17929f };
	/**
	 * A triangle, the shortest array at six floats; its base reuses the top edge of A62, and its
	 * apex is (0.18261, 0.0313).
	 */
	public static final float[] A62a = { 0.19554f, 0.0456f, 0.16864f,
			0.0456f, 0.18261f, 0.0313f };
	/**
	 * A rectangle that fills the cut-out in A55 bounded by x -0.05133 to -0.04561 and y 0.16618 to
	 * 0.18047.
	 */
	public static final float[] A54a = { -0.05133f, 0.18047f, -0.04561f,
			0.18047f, -0.04561f, 0.16618f, -0.05133f, 0.16618f };
	public static final float[] A39 = { 0.18714f, 0.17845f, 0.18629f,
			0.1763f, 0.18629f, 0.15491f, 0.1947f, 0.15491f, 0.1947f,
			0.17257f, 0.19554f, 0.17509f };
	public static final float[] A30a = { 0.22077f, 0.128f, 0.24515f, 0.128f,
			0.24515f, 0.13473f, 0.22077f, 0.13473f };
	public static final float[] A32 = { 0.22329f, 0.09185f, 0.2317f,
			0.09437f, 0.24515f, 0.10866f, 0.24515f, 0.1095f, 0.22077f,
			0.1095f };
	/**
	 * Part of a stack of strips that all span x 0.22077 to 0.24515: A31a covers y 0.1095 to
	 * 0.11623, A31 covers 0.11623 to 0.12212, A30 covers 0.12212 to 0.128, and A30a covers 0.128
	 * to 0.13473. A28_A29 starts at 0.13473.
	 */
	public static final float[] A31 = { 0.22077f, 0.11623f, 0.24515f,
			0.11623f, 0.24515f, 0.12212f, 0.22077f, 0.12212f };
	public static final float[] A30 = { 0.22077f, 0.128f, 0.24515f, 0.128f,
			0.24515f, 0.12212f, 0.22077f, 0.12212f };
	public static final float[] A37 = { 0.20732f, 0.15491f, 0.20732f,
			0.15995f, 0.1947f, 0.15995f, 0.1947f, 0.15491f };
	public static final float[] A36 = { 0.17368f, 0.14061f, 0.17368f,
			0.15995f, 0.18629f, 0.15995f, 0.18629f, 0.15491f, 0.20732f,
			0.15491f, 0.20732f, 0.13473f, 0.16864f, 0.13473f, 0.16864f,
			0.14061f };
	/**
	 * The corners (0.18798, 0.12884), (0.18798, 0.12212), (0.20732, 0.12212) cut a notch that is
	 * exactly A36a. The bottom edge at y = 0.1095 is shared with A35a.
	 */
	public static final float[] A35 = { 0.15855f, 0.12884f, 0.18798f,
			0.12884f, 0.18798f, 0.12212f, 0.20732f, 0.12212f, 0.20732f,
			0.1095f, 0.15855f, 0.1095f };
	public static final float[] A34 = { 0.18209f, 0.08428f, 0.18714f,
			0.08428f, 0.18714f, 0.08007f, 0.20143f, 0.08007f, 0.20479f,
			0.09689f, 0.18209f, 0.09689f };
	/**
	 * A tilted quadrilateral far from the rest: its x values, from -0.5461 to -0.49983, lie well
	 * left of every other array, whose smallest x is -0.23084 in A95. Its y values reach 0.40404,
	 * the largest of any array.
	 */
	public static final float[] AMACDONALDS = { -0.54257f, 0.37624f,
			-0.49983f, 0.38362f, -0.50336f, 0.40404f, -0.5461f, 0.39666f };
	public static final float[] A38 = { 0.1947f, 0.15995f, 0.1947f, 0.17257f,
			0.19554f, 0.17509f, 0.20257f, 0.17257f, 0.20732f, 0.15995f };
	/**
	 * The largest outline by extent, with x from 0.24431 to 0.41753 and y from 0.07755 to 0.35083.
	 * Its first six vertices step around a rounded left side, and (0.24515, 0.17341) is also the
	 * corner of A24.
	 */
	public static final float[] ECI = { 0.24515f, 0.17341f, 0.25188f,
			0.17677f, 0.25693f, 0.18518f, 0.25693f, 0.19779f, 0.25188f,
			0.2062f, 0.24431f, 0.20956f, 0.24431f, 0.35083f, 0.41753f,
			0.35083f, 0.41753f, 0.07755f, 0.24515f, 0.07755f };
	public static final float[] A2a = { -0.0525f, 0.22302f, -0.05842f,
			0.22327f, -0.05839f, 0.20284f, -0.0525f, 0.20284f };
	public static final float[] A20 = { 0.21993f, 0.27263f, 0.18209f,
			0.2617f, 0.18209f, 0.25749f, 0.20143f, 0.25749f, 0.20143f,
			0.20956f, 0.21993f, 0.20956f };
	public static final float[] A24 = { 0.24515f, 0.16668f, 0.24515f,
			0.17341f, 0.2275f, 0.17341f, 0.22413f, 0.16668f };
	public static final float[] A25 = { 0.24515f, 0.15995f, 0.24515f,
			0.16668f, 0.22413f, 0.16668f, 0.22077f, 0.16021f };
	public static final float[] A26 = { 0.22077f, 0.15407f, 0.24515f,
			0.15407f, 0.24515f, 0.15995f, 0.22077f, 0.15995f };
	public static final float[] A27 = { 0.22077f, 0.14734f, 0.23254f,
			0.14734f, 0.23254f, 0.15407f, 0.22077f, 0.15407f };
	/**
	 * Nine vertices; the closely spaced points along the bottom, from (0.04709, 0.07913) to
	 * (0.07867, 0.07923), approximate a curved edge.
	 */
	public static final float[] A56 = { 0.07783f, 0.09941f, 0.05512f,
			0.1095f, 0.04335f, 0.1095f, 0.04335f, 0.08007f, 0.04709f,
			0.07913f, 0.05793f, 0.07841f, 0.07424f, 0.07892f, 0.07867f,
			0.07923f, 0.07783f, 0.08344f };
	public static final float[] A3_A4 = { -0.03905f, 0.22302f, -0.0525f,
			0.22302f, -0.0525f, 0.20284f, -0.03905f, 0.20284f };
	public static final float[] A48_A49 = { 0.04251f, 0.18518f, 0.06774f,
			0.18518f, 0.06774f, 0.13473f, 0.04587f, 0.13473f, 0.04587f,
			0.1423f, 0.04251f, 0.1423f };
	/**
	 * Twelve vertices with edges at many angles, spanning x from -0.23084 to -0.06015.
	 */
	public static final float[] A95 = { -0.14423f, 0.05282f, -0.06015f,
			-0.00519f, -0.11312f, -0.08423f, -0.23f, -0.00099f, -0.21823f,
			0.01583f, -0.23084f, 0.02508f, -0.19468f, 0.07637f, -0.19216f,
			0.07469f, -0.17871f, 0.07721f, -0.17619f, 0.07553f, -0.17114f,
			0.08309f, -0.13919f, 0.06039f };
	public static final float[] A94 = { 0.04327f, -0.10609f, 0.02225f,
			-0.10609f, 0.00955f, -0.06676f, 0.01553f, -0.06405f, 0.01583f,
			-0.06116f, 0.02085f, -0.04561f, 0.0273f, -0.03799f, 0.0315f,
			-0.04303f, 0.04327f, -0.04303f };
	public static final float[] A96 = { 0.11735f, 0.04476f, 0.09885f,
			0.05821f, 0.09632f, 0.05401f, 0.08455f, 0.05905f, 0.08287f,
			0.05485f, 0.11314f, 0.0229f, 0.11819f, 0.03215f, 0.12071f,
			0.03046f, 0.11995f, 0.04081f };
	public static final float[] A91 = { 0.09373f, -0.03294f, 0.09373f,
			-0.06826f, 0.10718f, -0.06826f, 0.10718f, -0.0363f, 0.09918f,
			-0.03415f };
	public static final float[] A90 = { 0.10718f, -0.0363f, 0.10718f,
			-0.10609f, 0.12193f, -0.1063f, 0.13325f, -0.09516f, 0.13325f,
			-0.07414f, 0.12147f, -0.04219f, 0.1121f, -0.03822f };
	public static final float[] A93 = { 0.0273f, -0.03799f, 0.0315f,
			-0.04303f, 0.04327f, -0.04303f, 0.04327f, -0.03042f, 0.03213f,
			-0.03483f };
	/**
	 * Twelve vertices. The run from (0.09373, -0.03294) to (0.04327, -0.03042) steps through
	 * several close points to trace a curve. It shares the edge at x = 0.09373 with A91 and the
	 * end point (0.04327, -0.03042) with A93.
	 */
	public static final float[] A92 = { 0.04327f, -0.10105f, 0.06009f,
			-0.10105f, 0.06009f, -0.10609f, 0.10718f, -0.10609f, 0.10718f,
			-0.06826f, 0.09373f, -0.06826f, 0.09373f, -0.03294f, 0.08759f,
			-0.03173f, 0.07473f, -0.02978f, 0.06168f, -0.02885f, 0.04913f,
			-0.02942f, 0.04327f, -0.03042f };
	public static final float[] A11 = { 0.08119f, 0.19863f, 0.06858f,
			0.19863f, 0.06858f, 0.24572f, 0.08119f, 0.24572f };
	public static final float[] A10 = { 0.06858f, 0.19863f, 0.05596f,
			0.19863f, 0.05596f, 0.24572f, 0.06858f, 0.24572f };
	public static final float[] A13 = { 0.11903f, 0.25749f, 0.11903f,
			0.19863f, 0.09969f, 0.19863f, 0.09969f, 0.25749f };
	public static final float[] A12 = { 0.08119f, 0.19863f, 0.0938f,
			0.19863f, 0.0938f, 0.23731f, 0.08119f, 0.23731f };
	public static final float[] A71_A72 = { 0.3696f, 0.02878f, 0.3469f,
			0.03046f, 0.3469f, 0.07167f, 0.3696f, 0.07167f };
	/**
	 * The notch at (0.20143, 0.23563), (0.1947, 0.23563), (0.1947, 0.20956) is exactly the
	 * rectangle A19a.
	 */
	public static final float[] A19 = { 0.18209f, 0.25749f, 0.20143f,
			0.25749f, 0.20143f, 0.23563f, 0.1947f, 0.23563f, 0.1947f,
			0.20956f, 0.18209f, 0.20956f };
	/**
	 * Thirteen vertices, 26 floats, the most of any array here.
	 */
	public static final float[] A1 = { -0.09132f, 0.27554f, -0.12595f,
			0.27933f, -0.13403f, 0.26201f, -0.13403f, 0.23809f, -0.14704f,
			0.23809f, -0.14704f, 0.20144f, -0.13487f, 0.17193f, -0.11207f,
			0.17193f, -0.10899f, 0.16228f, -0.08311f, 0.16913f, -0.08311f,
			0.24271f, -0.0806f, 0.24271f, -0.08074f, 0.24562f };
	public static final float[] A2 = { -0.07184f, 0.23563f, -0.07184f,
			0.20956f, -0.05839f, 0.20284f, -0.05839f, 0.22302f, -0.04578f,
			0.22302f, -0.04578f, 0.23563f };
	public static final float[] A5 = { -0.04157f, 0.26674f, -0.05839f,
			0.26674f, -0.05839f, 0.26842f, -0.071f, 0.26758f, -0.07184f,
			0.23563f, -0.04578f, 0.23563f, -0.04578f, 0.22302f, -0.03905f,
			0.22302f, -0.03905f, 0.20284f, -0.00794f, 0.20284f, -0.00794f,
			0.27431f, -0.04157f, 0.27431f };
	public static final float[] A7 = { 0.02233f, 0.26001f, 0.02485f,
			0.26001f, 0.02485f, 0.2659f, 0.01476f, 0.2659f, 0.01476f,
			0.27431f, -0.00794f, 0.27431f, -0.00794f, 0.20284f, 0.00383f,
			0.20284f, 0.00383f, 0.19863f, 0.02485f, 0.19863f, 0.02485f,
			0.25076f, 0.02233f, 0.25076f };
	public static final float[] A9 = { 0.04756f, 0.19863f, 0.05596f,
			0.19863f, 0.05596f, 0.22218f, 0.04756f, 0.22218f };
	/**
	 * The notch ending at (0.05596, 0.22218) and (0.04756, 0.22218) is exactly the rectangle A9, x
	 * 0.04756 to 0.05596 and y 0.19863 to 0.22218.
	 */
	public static final float[] A8 = { 0.04756f, 0.19863f, 0.0299f,
			0.19863f, 0.0299f, 0.24572f, 0.05596f, 0.24572f, 0.05596f,
			0.22218f, 0.04756f, 0.22218f };
	public static final float[] A82 = { 0.25853f, -0.02958f, 0.25853f,
			-0.06153f, 0.27114f, -0.06153f, 0.27114f, -0.02958f };
	public static final float[] A14_A15 = { 0.11903f, 0.25749f, 0.14425f,
			0.25749f, 0.14425f, 0.19863f, 0.11903f, 0.19863f };
	public static final float[] A80 = { 0.32748f, -0.10609f, 0.32159f,
			-0.09348f, 0.32159f, -0.04135f, 0.34682f, -0.02874f, 0.36027f,
			-0.02874f, 0.36027f, -0.05564f, 0.39222f, -0.05564f, 0.37625f,
			-0.10609f };
	public static final float[] A81 = { 0.24592f, -0.06153f, 0.24592f,
			-0.10609f, 0.29721f, -0.10609f, 0.31066f, -0.09348f, 0.3115f,
			-0.04471f, 0.30394f, -0.02958f, 0.28376f, -0.02958f, 0.28376f,
			-0.05564f, 0.27114f, -0.05564f, 0.27114f, -0.06153f };
	public static final float[] A21_A22_A23 = { 0.24011f, 0.26254f, 0.23338f,
			0.27683f, 0.21993f, 0.27263f, 0.21993f, 0.20956f, 0.24011f,
			0.20956f };
	public static final float[] A87 = { 0.18285f, -0.02958f, 0.18285f,
			-0.05564f, 0.19547f, -0.05564f, 0.19547f, -0.02958f };
	/**
	 * The lowest strip of the stack described at A31, from y 0.1095 to 0.11623.
	 */
	public static final float[] A31a = { 0.22077f, 0.1095f, 0.24515f,
			0.1095f, 0.24515f, 0.11623f, 0.22077f, 0.11623f };
	public static final float[] A85 = { 0.18285f, -0.05564f, 0.18286f,
			-0.10692f, 0.1921f, -0.10694f, 0.1921f, -0.10609f, 0.24592f,
			-0.10609f, 0.24592f, -0.05564f, 0.23331f, -0.05564f, 0.23331f,
			-0.02958f, 0.19547f, -0.02958f, 0.19547f, -0.05564f };
	public static final float[] A88 = { 0.17024f, -0.02958f, 0.17024f,
			-0.05564f, 0.18285f, -0.05564f, 0.18285f, -0.02958f };

	/**
	 * Each array above is passed to newPolygon exactly once, and the three newZone calls split the
	 * sequence into blocks, so the inherited methods receive the calls in the order written. The
	 * label argument is the field name, with any underscores written as hyphens; for example,
	 * A64_A65 is passed as "A64-A65".
	 */
	protected void newPolyZones() {
		// Each newZone call pairs a name with two inherited fields, zone_X and zone_X_hi, matching
		// that name.
		newZone("PaseoDelLago", zone_PaseoDelLago, zone_PaseoDelLago_hi);
		newPolygon("udon", "A75", A75);
		newPolygon("wok", "A73", A73);
		newPolygon("oktoberfest", "A64-A65", A64_A65);
		newPolygon("bal_do", "A68", A68);
		newPolygon("enrique_tomas", "A66", A66);
		newPolygon("el_molino", "A67", A67);
		newPolygon("masqmenos", "A63", A63);
		// The first argument may be null; several outlines in every block are registered that way,
		// with only a label and an array.
		newPolygon(null, "AQ7", AQ7);

		newPolygon("brasa_y_lena", "A69-A70", A69_A70);
		// The label is the field name as it stands, even when it does not follow the A-number
		// pattern.
		newPolygon("mcdonalds", "AMACDONALDS", AMACDONALDS);
		newPolygon("la_piemontesa_1800", "A96", A96);
		newPolygon("la_tagliatella", "A71-A72", A71_A72);

		// Starts the second block. The outlines registered here up to the next newZone call are
		// those with negative y values.
		newZone("OcioAventura", zone_OcioAventura, zone_OcioAventura_hi);

		newPolygon(null, "A78", A78);
		newPolygon(null, "A77", A77);
		newPolygon(null, "A83", A83);
		newPolygon(null, "A86", A86);
		newPolygon(null, "A84", A84);
		newPolygon(null, "A87a", A87a);
		newPolygon("decathlon", "A95", A95);
		newPolygon("dock39", "A94", A94);
		newPolygon(null, "A91", A91);
		newPolygon(null, "A90", A90);
		newPolygon(null, "A93", A93);
		newPolygon("sportzone", "A92", A92);
		newPolygon(null, "A82", A82);
		newPolygon(null, "A80", A80);
		newPolygon(null, "A81", A81);
		newPolygon(null, "A87", A87);
		newPolygon(null, "A85", A85);
		newPolygon(null, "A88", A88);

		// Starts the third and longest block, which runs to the end of the method.
		newZone("TheGallery", zone_TheGallery, zone_TheGallery_hi);
		newPolygon("inside", "A44a", A44a);
		newPolygon("lefties", "A45a", A45a);
		newPolygon("shenior", "A51a", A51a);
		newPolygon("stradivarius", "A16-A17-A18", A16_A17_A18);

		newPolygon("soloptical", "A28-A29", A28_A29);
		newPolygon("desigual", "A62", A62);
		newPolygon("decimas", "A51", A51);

		newPolygon("intimissimi", "A50", A50);
		newPolygon("koroshi", "A53", A53);
		newPolygon("kiko", "A52", A52);
		newPolygon("espresso", "A55", A55);

		newPolygon("marypaz", "A54", A54);
		newPolygon(null, "A57", A57);
		newPolygon("hierro_y_albero", "A36a", A36a);
		newPolygon(null, "A19a", A19a);
		newPolygon(null, "A45abis", A45abis);
		newPolygon(null, "A35a", A35a);
		newPolygon("blanco", "A46", A46);
		newPolygon("azabache_style", "A47", A47);
		newPolygon("7camicie", "A44", A44);
		newPolygon(null, "A45", A45);
		newPolygon("tino_gonzalez", "A42", A42);
		newPolygon("misako", "A43", A43);
		newPolygon("parfois", "A40", A40);
		newPolygon("bijou_brigitte", "A41", A41);
		newPolygon("caffe_latte", "A62a", A62a);
		newPolygon(null, "A54a", A54a);
		newPolygon("calzedonia", "A39", A39);
		newPolygon(null, "A30a", A30a);
		newPolygon("yamamay", "A32", A32);
		newPolygon("marco_aldany", "A31", A31);
		newPolygon("nautalia", "A30", A30);

		newPolygon("gnc", "A37", A37);
		newPolygon("jack_jones", "A36", A36);
		newPolygon(null, "A35", A35);
		newPolygon("carpisa", "A34", A34);
		newPolygon("jose_luis_joyeros", "A38", A38);
		// The label is "ECI", the field name, while the first argument is a different string.
		newPolygon("hipercor", "ECI", ECI);
		newPolygon("jean_louis_david", "A2a", A2a);
		newPolygon("bodybell", "A20", A20);
		newPolygon("teashop", "A24", A24);
		newPolygon("belros", "A25", A25);
		newPolygon("centros_unico", "A26", A26);
		newPolygon("anubis", "A27", A27);
		newPolygon(null, "A56", A56);
		newPolygon("claires", "A3-A4", A3_A4);
		newPolygon("shana", "A48-A49", A48_A49);

		newPolygon("carlos_reula", "A11", A11);
		newPolygon("jules", "A10", A10);
		newPolygon("querol", "A13", A13);
		newPolygon("tezenis", "A12", A12);

		newPolygon("foot_locker", "A19", A19);
		newPolygon("primark", "A1", A1);
		newPolygon("polinesia", "A2", A2);
		newPolygon("h_m", "A5", A5);
		newPolygon("bershka", "A7", A7);
		newPolygon("basik_shop", "A9", A9);
		newPolygon("springfield", "A8", A8);
		newPolygon("pull_and_bear", "A14-A15", A14_A15);
		newPolygon("deichmann", "A21-A22-A23", A21_A22_A23);
		// The last registration, which closes the third block; A31a completes the strip stack that
		// A31, A30 and A30a continue.
		newPolygon("fotoprix", "A31a", A31a);
	}

}
