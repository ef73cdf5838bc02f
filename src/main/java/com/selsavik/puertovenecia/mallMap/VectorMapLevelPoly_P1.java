/*
 * Holds fixed polygon outlines and registers them, grouped under four zones, through one method.
 * Each outline is a public static final float array of x,y pairs, one pair per source line, so an
 * array of length 2n has n vertices. newPolyZones calls newZone four times, and after each call a
 * run of newPolygon calls passes a lowercase name or null, a text id, and the array named after
 * that id. Neighbouring outlines reuse exact vertex values, so shared borders coincide, and
 * editing one vertex often means editing the same pair in a neighbour.
 */
package com.selsavik.puertovenecia.mallMap;

/**
 * Declared abstract, so instances exist only through a subclass; by the time such an instance runs
 * newPolyZones, initialization of this class has already filled every static array it passes, so
 * none of them is null there.
 */
public abstract class VectorMapLevelPoly_P1 extends VectorMapLevel {
	
	/**
	 * Calls run in source order: a newZone call, then the polygons listed under it, four times
	 * over. An id with hyphens matches a field whose name uses underscores, e.g. "A113-A114"
	 * passes A113_A114, since a hyphen cannot appear in a Java identifier. Moving a newPolygon
	 * line across a newZone line changes which run it is listed under, so keep runs intact when
	 * adding or removing entries.
	 */
	protected void newPolyZones() {
		// The twelve outlines in this run lie within about x 0.229 to 0.410 and y 0.029 to 0.078,
		// one narrow band of positive y values.
		newZone("PaseoDelLago", zone_PaseoDelLago, zone_PaseoDelLago_hi );	
		newPolygon( "orange","A166a", A166a );	
		newPolygon( "imaginarium","A155-A156-A157", A155_A156_A157 );	
		newPolygon( "movistar","A164", A164 );	
		newPolygon( "vodafone","A165", A165 );	
		newPolygon( "parafarmacia_morte","A166", A166 );	
		newPolygon( "sancarlos","A160", A160 );	
		// Some entries pass null as the first argument; the id and the shape array are still
		// passed as for every other entry.
		newPolygon( null,"A161", A161 );	
		newPolygon( "a_loja_gato_preto","A162", A162 );	
		newPolygon( "la_oca","A163", A163 );	
		newPolygon( "yoigo","A164a", A164a );	
		newPolygon( "game","A159", A159 );	
		newPolygon( "party_fiesta","A158", A158 );	
		// Every outline in this run has only negative y values, from -0.13130 (A181) to -0.02535
		// (A185, A186), which keeps it apart from the first run's positive band.
		newZone("OcioAventura", zone_OcioAventura, zone_OcioAventura_hi );	
		newPolygon( "brutus","A177a", A177a );	
		newPolygon( "la_surena","A174", A174 );	
		newPolygon( null,"A181", A181 );	
		newPolygon( "djorge","A176a", A176a );	
		newPolygon( "ribs","A186", A186 );	
		newPolygon( "o_rei_das_tartas","A187", A187 );	
		newPolygon( "dock39","A184", A184 );	
		newPolygon( "pans_and_company","A185", A185 );	
		newPolygon( "lizarran","A182", A182 );	
		newPolygon( "neverland","A183", A183 );	
		newPolygon( "burger_king","A180", A180 );	
		newPolygon( "toys_r_us","A167", A167 );	
		newPolygon( "princelandia","A168", A168 );	
		newPolygon( null,"A169", A169 );	
		newPolygon( "100_montaditos","A177", A177 );	
		newPolygon( "fosters_hollywood","A173", A173 );	
		newPolygon( "juguettos","A172", A172 );	
		newPolygon( null,"A171", A171 );	
		newPolygon( "mr_guau","A170", A170 );	
		newPolygon( "istambul","A178", A178 );	
		newPolygon( "muerde_la_pasta","A175-A176", A175_A176 );	
		// The AQ ids close this run; their outlines are small, e.g. AQ1 spans x 0.20718 to
		// 0.22567, about 0.018 wide.
		newPolygon( null,"AQ1", AQ1 );	
		newPolygon( null,"AQ3", AQ3 );	
		newPolygon( null,"AQ2", AQ2 );	
		// Every id in this run starts with P; these outlines reach the extreme coordinates of the
		// class, x up to 0.87106 in P21 and y down to -0.41855 in P28.
		newZone("ParqueComercial", zone_ParqueComercial, zone_ParqueComercial_hi );	
		newPolygon( "media_markt","P23-P24", P23_P24 );	
		newPolygon( "keria","P65a", P65a );	
		newPolygon( "merkal","P51a", P51a );	
		newPolygon( "tuco","P25", P25 );	
		newPolygon( "laquarta","P27", P27 );	
		// P26 gets the same first argument as P25, so two ids share one name while keeping
		// separate arrays.
		newPolygon( "tuco","P26", P26 );	
		newPolygon( "leroy_merlin","P21", P21 );	
		newPolygon( "ikea","P28", P28 );	
		newPolygon( "casa","P65b", P65b );	
		newPolygon( null,"P58", P58 );	
		newPolygon( null,"P59", P59 );	
		newPolygon( null,"P54", P54 );	
		newPolygon( "darty","P55", P55 );	
		newPolygon( null,"P56", P56 );	
		newPolygon( "schmidt","P57", P57 );	
		newPolygon( "nike","P50", P50 );	
		newPolygon( null,"P51", P51 );	
		newPolygon( "kiabi","P52", P52 );	
		newPolygon( "maisons_du_monde","P53", P53 );	
		newPolygon( "conforama","P22", P22 );	
		newPolygon( "casa_alberto","P61", P61 );	
		newPolygon( "visionlab","P60", P60 );	
		newPolygon( null,"P63", P63 );	
		newPolygon( null,"P62", P62 );	
		newPolygon( null,"P64", P64 );	
		newPolygon( null,"P67", P67 );	
		newPolygon( "saloni","P66", P66 );	
		newPolygon( "porcelanosa","P68", P68 );	
		// The longest run: A ids from A101 to A154 plus ECI2 and the GQ ids, with several outlines
		// at negative x, e.g. A101 reaches -0.14682.
		newZone("TheGallery", zone_TheGallery, zone_TheGallery_hi );	
		newPolygon( "zara","A139", A139 );	
		newPolygon( "zara_men","A138", A138 );	
		newPolygon( "benetton","A133", A133 );	
		newPolygon( "punt_roma","A132", A132 );	
		newPolygon( "promod","A131", A131 );	
		newPolygon( null,"A130", A130 );	
		newPolygon( "uterque","A137", A137 );	
		newPolygon( "rituals","A136", A136 );	
		newPolygon( "cuple","A135", A135 );	
		newPolygon( "awa","A134", A134 );	
		newPolygon( "mayoral","A106", A106 );	
		newPolygon( "mango","A107", A107 );	
		newPolygon( "he_by_mango","A104", A104 );	
		newPolygon( "h_m","A105", A105 );	
		newPolygon( "orchestra","A102", A102 );	
		newPolygon( "fashion_kids","A103", A103 );	
		newPolygon( "massimo_dutti","A113-A114", A113_A114 );	
		newPolygon( "g_star","A108", A108 );	
		newPolygon( "guess","A109", A109 );	
		newPolygon( "bonnet_a_pompon","A111", A111 );	
		newPolygon( "sephora","A110", A110 );	
		newPolygon( "oysho","A112", A112 );	
		newPolygon( "yomime","A117", A117 );	
		newPolygon( "womensecret","A118", A118 );	
		newPolygon( "mothercare","A102a", A102a );	
		// ECI2 is the one id here without an A or GQ prefix; its outline spans x 0.24417 to
		// 0.41739 and y 0.07723 to 0.35050.
		newPolygon( "el_corte_ingles","ECI2", ECI2 );	
		newPolygon( "apple","A115-A116", A115_A116 );	
		newPolygon( "tello","A118a", A118a );	
		newPolygon( "hunkemoller","A142", A142 );	
		newPolygon( "casas_sabaters","A143", A143 );	
		newPolygon( "zara_kids","A140", A140 );	
		newPolygon( "zara_home","A141", A141 );	
		newPolygon( "tuctuc","A146", A146 );	
		newPolygon( null,"A147", A147 );	
		newPolygon( null,"A144", A144 );	
		newPolygon( "geox","A145", A145 );	
		newPolygon( "primadonna","A148", A148 );	
		newPolygon( "espresso","A149", A149 );	
		newPolygon( "loccitane","A123-A124", A123_A124 );	
		newPolygon( "desigual","A154", A154 );	
		newPolygon( "primark","A101", A101 );	
		newPolygon( "el_ganso","A128", A128 );	
		newPolygon( "the_phone_house","A129", A129 );	
		newPolygon( "hollister","A119-A120", A119_A120 );	
		newPolygon( "pedro_del_hierro","A121", A121 );	
		newPolygon( "cortefiel","A122", A122 );	
		newPolygon( "scotch_and_soda","A125", A125 );	
		newPolygon( "superdry","A126", A126 );	
		newPolygon( "the_body_shop","A132a", A132a );	
		// The two GQ outlines close the method; each has four vertices and is under 0.008 on a
		// side, e.g. GQ1 is 0.00589 by 0.00420.
		newPolygon( null,"GQ3", GQ3 );	
		newPolygon( null,"GQ1", GQ1 );	

	}

	
	/**
	 * final fixes only the array reference, so any code can still overwrite elements of this or
	 * any other outline. Seven vertices (14 floats) forming an L: (0.06844,0.13441),
	 * (0.08441,0.13441) and (0.08441,0.17813) are also corners of A140, which fills the notch, and
	 * x 0.11889 is the line it shares with A138.
	 */
	static public final float A139[] = {		//A139
		0.10712f, 0.08312f
		,0.06844f, 0.08312f
		,0.06844f, 0.13441f
		,0.08441f, 0.13441f
		,0.08441f, 0.17813f
		,0.11889f, 0.17813f
		,0.11889f, 0.08143f 
	};
	
	
	
	
	/**
	 * Sits right of A139 along x 0.11889, from y 0.13525 up to 0.17813; the two 0.13654 points cut
	 * a small step out of its lower-right corner.
	 */
	static public final float A138[] = {		//A138
		0.11889f, 0.13525f 
		,0.11889f, 0.17813f
		,0.13991f, 0.17813f
		,0.13991f, 0.13861f
		,0.13654f, 0.13861f
		,0.13654f, 0.13525f 
	};
	
	
	
	
	/**
	 * Eleven vertices. Its border meets A137 along x 0.15672 between y 0.13441 and 0.15963, A134
	 * at (0.19540,0.15963) and (0.19540,0.17309), and A132a at (0.18195,0.12600) and
	 * (0.18195,0.13525), so moving this outline means editing those arrays too.
	 */
	static public final float A133[] = {		//A133
		0.15672f, 0.13441f 
		,0.15672f, 0.15963f
		,0.19540f, 0.15963f
		,0.19540f, 0.17309f
		,0.20045f, 0.16047f
		,0.20045f, 0.13525f
		,0.18195f, 0.13525f
		,0.18195f, 0.12600f
		,0.15252f, 0.12600f
		,0.14832f, 0.13020f
		,0.14832f, 0.13441f 
	};
	
	
	
	
	/**
	 * Axis-aligned rectangle; its edge at y 0.10918 from x 0.14663 to 0.20045 is the same edge
	 * A131 uses.
	 */
	static public final float A132[] = {		//A132
		0.14663f, 0.10918f
		,0.20045f, 0.10918f
		,0.20045f, 0.12179f
		,0.14663f, 0.12179f 
		
	};
	
	
	
	/**
	 * Shares its upper edge with A132 and the run (0.14663,0.09993), (0.14916,0.09657),
	 * (0.20045,0.09657) with A130, including the short diagonal between the first two.
	 */
	static public final float A131[] = {		//A131
		0.14916f, 0.09657f
		,0.20045f, 0.09657f
		,0.20045f, 0.10918f
		,0.14663f, 0.10918f
		,0.14663f, 0.09993f 
	};
	
	
	/**
	 * Starts on the corner (0.14663,0.09993) where A131 ends, so the two outlines meet along the
	 * same three points and stack between y 0.08396 and 0.10918.
	 */
	static public final float A130[] = {		//A130
		0.14663f, 0.09993f 
		,0.14916f, 0.09657f
		,0.20045f, 0.09657f
		,0.20045f, 0.08396f
		,0.14411f, 0.08396f
		,0.14411f, 0.09993f 
	};
	
	
	
	
	/**
	 * Step outline: the segment at x 0.15672 from 0.13441 to 0.15963 is A133's edge, and the one
	 * at x 0.15841 from 0.15963 to 0.17813 is A136's left edge.
	 */
	static public final float A137[] = {		//A137
		0.14411f, 0.13441f 
		,0.15672f, 0.13441f
		,0.15672f, 0.15963f
		,0.15841f, 0.15963f
		,0.15841f, 0.17813f
		,0.14411f, 0.17813f 
	};
	
	
	
	
	/**
	 * A136, A135 and A134 form a row on y 0.15963 to 0.17813, split at x 0.16934 and 0.18195; A136
	 * is 0.01093 wide and A135 is 0.01261.
	 */
	static public final float A136[] = {		//A136
		0.15841f, 0.15963f 
		,0.16934f, 0.15963f
		,0.16934f, 0.17813f
		,0.15841f, 0.17813f 
		
	};
	
	
	
	static public final float A135[] = {		//A135
		0.16934f, 0.15963f 
		,0.18195f, 0.15963f
		,0.18195f, 0.17813f
		,0.16934f, 0.17813f 
		
	};
	
	
	
	
	/**
	 * The last vertex sits at y 0.17309 rather than 0.17813, so the top edge slopes from
	 * (0.18195,0.17813) down to (0.19540,0.17309), the same point A133 uses.
	 */
	static public final float A134[] = {		//A134
		0.19540f, 0.15963f 
		,0.18195f, 0.15963f
		,0.18195f, 0.17813f
		,0.19540f, 0.17309f 
	};
	
	
	
	
	/**
	 * Rectangle 0.01345 wide, from x -0.00808 to 0.00537; negative coordinates occur throughout
	 * this run. A105 reuses three of its corners.
	 */
	static public final float A106[] = {		//A106
		-0.00808f, 0.20840f 
		,0.00537f, 0.20840f
		,0.00537f, 0.24204f
		,-0.00808f, 0.24204f 
		
	};
	
	
	
	
	/**
	 * Eight vertices; the corner (0.00537,0.25801) to (0.01967,0.25801) is shared with A105, and
	 * its left edge lies on the line x 0.00537 that also bounds A106.
	 */
	static public final float A107[] = {		//A107
		0.00537f, 0.20504f 
		,0.00537f, 0.25801f
		,0.01967f, 0.25801f
		,0.01967f, 0.25549f
		,0.02303f, 0.25549f
		,0.02303f, 0.25381f
		,0.02639f, 0.25381f
		,0.02639f, 0.20504f 
	};
	
	
	
	
	/**
	 * The points (-0.04508,0.20840), (-0.04508,0.22354) and (-0.05265,0.22354) are A103's corners,
	 * so A103 fills the notch in this outline.
	 */
	static public final float A104[] = {		//A104
		-0.04508f, 0.20840f 
		,-0.03246f, 0.20840f
		,-0.03246f, 0.24204f
		,-0.05265f, 0.24204f
		,-0.05265f, 0.22354f
		,-0.04508f, 0.22354f 
	};
	
	
	
	
	/**
	 * Eighteen vertices (36 floats), the most of any outline in this run. It wraps around A106 and
	 * A107 using their exact corner values, then steps inward at x -0.04087 and -0.03835 before
	 * the last pair (-0.03246,0.24204).
	 */
	static public final float A105[] = {		//A105
		-0.03246f, 0.20840f 
		,-0.00808f, 0.20840f
		,-0.00808f, 0.24204f
		,0.00537f, 0.24204f
		,0.00537f, 0.25801f
		,0.01967f, 0.25801f
		,0.01967f, 0.26558f
		,0.02639f, 0.26558f
		,0.02639f, 0.27399f
		,-0.04592f, 0.27399f
		,-0.04592f, 0.26978f
		,-0.04087f, 0.26978f
		,-0.04087f, 0.26726f
		,-0.03835f, 0.26726f
		,-0.03835f, 0.26306f
		,-0.05265f, 0.26306f
		,-0.05265f, 0.24204f
		,-0.03246f, 0.24204f 
	};
	
	
	
	
	/**
	 * Shares (-0.06526,0.26558), (-0.07030,0.26390) and (-0.07030,0.20840) with A102a, and
	 * (-0.08796,0.26558) with A101.
	 */
	static public final float A102[] = {		//A102
		-0.06526f, 0.26810f 
		,-0.06526f, 0.26558f
		,-0.07030f, 0.26390f
		,-0.07030f, 0.20840f
		,-0.08292f, 0.20840f
		,-0.08292f, 0.25128f
		,-0.08796f, 0.26558f 
	};
	
	
	
	
	/**
	 * Small rectangle 0.00757 wide and 0.01514 tall that sits in A104's notch.
	 */
	static public final float A103[] = {		//A103
		-0.05265f, 0.20840f 
		,-0.04508f, 0.20840f
		,-0.04508f, 0.22354f
		,-0.05265f, 0.22354f 
	};
	
	
	
	
	/**
	 * Six vertices; the pair at x 0.10039 trims a small step from the upper-left corner at y
	 * 0.25549.
	 */
	static public final float A113_A114[] = {		//A113-A114
		0.09871f, 0.20504f 
		,0.09871f, 0.25549f
		,0.10039f, 0.25549f
		,0.10039f, 0.25801f
		,0.12561f, 0.25801f
		,0.12561f, 0.20504f 
	};
	
	
	
	
	/**
	 * Six vertices; its right edge at x 0.04321 from y 0.20504 to 0.24540 is A109's left edge.
	 */
	static public final float A108[] = {		//A108
		0.03060f, 0.20504f 
		,0.03060f, 0.24204f
		,0.03480f, 0.24204f
		,0.03480f, 0.24540f
		,0.04321f, 0.24540f
		,0.04321f, 0.20504f 
	};
	
	
	
	
	/**
	 * Rectangle 0.01261 wide between A108 and A110; x 0.05582 is also the left edge of A111.
	 */
	static public final float A109[] = {		//A109
		0.04321f, 0.20504f 
		,0.05582f, 0.20504f
		,0.05582f, 0.24540f
		,0.04321f, 0.24540f 
	};
	
	
	
	/**
	 * Its right edge at x 0.19456 is A177's left edge; the 0.18279 step trims its lower-left
	 * corner.
	 */
	static public final float A177a[] = {		//A177a
		0.17859f, -0.12205f 
		,0.17859f, -0.09262f
		,0.19456f, -0.09262f
		,0.19456f, -0.12457f
		,0.18279f, -0.12457f
		,0.18279f, -0.12205f 
	};
	
	
	
	/**
	 * Eleven vertices spanning x 0.73517 to 0.86675; the notches at x 0.85407 and 0.85453 cut into
	 * its right side between y 0.02685 and 0.08008.
	 */
	static public final float P23_P24[] = {		//P23-P24
		0.73517f, 0.11360f 
		,0.86675f, 0.11360f
		,0.86675f, 0.08008f
		,0.85407f, 0.08008f
		,0.85407f, 0.06994f
		,0.86663f, 0.06994f
		,0.86660f, 0.03697f
		,0.86607f, 0.03704f
		,0.85453f, 0.03704f
		,0.85453f, 0.02685f
		,0.73517f, 0.02685f 
	};
	
	
	
	
	/**
	 * Four vertices but no axis-aligned edge, e.g. the first runs from (0.41195,-0.11893) to
	 * (0.49670,-0.14508); P65b lies against its upper edge.
	 */
	static public final float P65a[] = {		//P65a
		0.41195f, -0.11893f 
		,0.49670f, -0.14508f
		,0.50290f, -0.12497f
		,0.41815f, -0.09883f 
	};
	
	
	
	
	/**
	 * Lies between A165 and A166; (0.38459,0.03098) and (0.38459,0.04612) also appear in A166.
	 */
	static public final float A166a[] = {		//A166a
		
		0.37198f, 0.03212f 
		,0.38459f, 0.03098f
		,0.38459f, 0.04612f
		,0.37198f, 0.04612f 
	};
	
	
	
	
	/**
	 * Seven vertices with one diagonal from (0.23913,-0.03544) to (0.25847,-0.05517); A173 also
	 * uses (0.23913,-0.03544).
	 */
	static public final float A174[] = {		//A174
		0.25847f, -0.06824f 
		,0.24585f, -0.06824f
		,0.24585f, -0.06319f
		,0.23240f, -0.06319f
		,0.23240f, -0.03797f
		,0.23913f, -0.03544f
		,0.25847f, -0.05517f 
	};
	
	
	
	
	/**
	 * Shares (0.09534,-0.11112) and (0.11973,-0.11112) with A183, and the line x 0.13823 with
	 * A180.
	 */
	static public final float A181[] = {		//A181
		0.11973f, -0.09262f 
		,0.13823f, -0.09262f
		,0.13823f, -0.13130f
		,0.10627f, -0.13130f
		,0.09534f, -0.11112f
		,0.11973f, -0.11112f 
	};
	
	
	
	/**
	 * Rectangle 0.00841 by 0.01850 whose right and upper corners A110 reuses.
	 */
	static public final float A111[] = {		//A111
		0.05582f, 0.20504f 
		,0.06423f, 0.20504f
		,0.06423f, 0.22354f
		,0.05582f, 0.22354f 
	};
	
	
	
	
	/**
	 * L-shape wrapped around A111: (0.06423,0.20504), (0.06423,0.22354) and (0.05582,0.22354) are
	 * A111's corners.
	 */
	static public final float A110[] = {		//A110
		0.06423f, 0.20504f 
		,0.06423f, 0.22354f
		,0.05582f, 0.22354f
		,0.05582f, 0.24540f
		,0.07769f, 0.24540f
		,0.07769f, 0.20504f 
	};
	
	
	
	
	/**
	 * Its left edge x 0.07769 from 0.20504 to 0.24540 is A110's right edge.
	 */
	static public final float A112[] = {		//A112
		0.07769f, 0.24540f 
		,0.09450f, 0.24540f
		,0.09450f, 0.20504f
		,0.07769f, 0.20504f 
	};
	
	
	
	
	/**
	 * Rectangle inside the notch of A115_A116, which reuses three of its corners.
	 */
	static public final float A117[] = {		//A117
		0.14411f, 0.20504f 
		,0.15672f, 0.20504f
		,0.15672f, 0.22354f
		,0.14411f, 0.22354f 
	};
	
	
	
	
	/**
	 * Six vertices with a step at (0.16934,0.23195) and (0.17859,0.23195); A118a fills that step.
	 */
	static public final float A118[] = {		//A118
		0.15672f, 0.20504f 
		,0.16934f, 0.20504f
		,0.16934f, 0.23195f
		,0.17859f, 0.23195f
		,0.17859f, 0.24876f
		,0.15672f, 0.24876f 
	};
	
	
	
	
	/**
	 * Rectangle 0.01261 wide, sharing x 0.22063 with A175_A176 and x 0.20802 with A177.
	 */
	static public final float A176a[] = {		//A176a
		0.20802f, -0.12457f 
		,0.22063f, -0.12457f
		,0.22063f, -0.09262f
		,0.20802f, -0.09262f 
	};
	
	
	
	/**
	 * Five vertices; three of them also appear in A102, so the two outlines meet along x -0.07030
	 * and at (-0.06526,0.26558).
	 */
	static public final float A102a[] = {		//A102a
		-0.06526f, 0.26558f 
		,-0.05769f, 0.26558f
		,-0.05769f, 0.20840f
		,-0.07030f, 0.20840f
		,-0.07030f, 0.26390f 
	};
	
	
	
	
	/**
	 * Eight vertices; (0.15672,-0.04217) and (0.15672,-0.05562) also bound A187, and its edge at x
	 * 0.18195 from -0.05562 to -0.02535 is A185's.
	 */
	static public final float A186[] = {		//A186
		0.18195f, -0.05562f 
		,0.15672f, -0.05562f
		,0.15672f, -0.04217f
		,0.14992f, -0.03628f
		,0.15672f, -0.02956f
		,0.15841f, -0.02956f
		,0.15841f, -0.02535f
		,0.18195f, -0.02535f 
	};
	
	
	
	/**
	 * Five vertices; its right side follows A186 at x 0.15672 between y -0.05562 and -0.04217.
	 */
	static public final float A187[] = {		//A187
		0.15000f, -0.03628f 
		,0.15672f, -0.04217f
		,0.15672f, -0.05562f
		,0.14327f, -0.05562f
		,0.14327f, -0.04217f 
	};
	
	
	
	
	/**
	 * Seven vertices; (0.03060,-0.10607), (0.03060,-0.04301) and (0.02639,-0.03881) are reused in
	 * A183, so the two outlines meet along x 0.03060.
	 */
	static public final float A184[] = {		//A184
		0.03060f, -0.10607f 
		,0.02219f, -0.10607f
		,0.00874f, -0.06655f
		,0.01630f, -0.06235f
		,0.01977f, -0.04837f
		,0.02639f, -0.03881f
		,0.03060f, -0.04301f 

	};
	
	
	
	
	/**
	 * Seven vertices; its left edge at x 0.18195 is A186's right edge.
	 */
	static public final float A185[] = {		//A185
		0.18195f, -0.02535f 
		,0.20423f, -0.02535f
		,0.20431f, -0.02956f
		,0.20769f, -0.02956f
		,0.20774f, -0.04385f
		,0.19540f, -0.05562f
		,0.18195f, -0.05562f 
	};
	
	
	
	
	/**
	 * Three of its five vertices, (0.11973,-0.06319), (0.10375,-0.06319) and (0.09450,-0.04385),
	 * come from A183's boundary.
	 */
	static public final float A182[] = {		//A182
		0.11973f, -0.06319f 
		,0.10375f, -0.06319f
		,0.09450f, -0.04385f
		,0.09450f, -0.04133f
		,0.11973f, -0.04133f 
	};
	
	
	
	
	/**
	 * Eighteen vertices, the most in its run; it wraps around A184 and A182 reusing their exact
	 * points, so editing any of these three means changing the matching points in the others.
	 */
	static public final float A183[] = {		//A183
		0.11973f, -0.11112f 
		,0.09534f, -0.11112f
		,0.09204f, -0.10609f
		,0.03060f, -0.10607f
		,0.03060f, -0.04301f
		,0.02639f, -0.03881f
		,0.03183f, -0.03452f
		,0.04271f, -0.03006f
		,0.04910f, -0.02956f
		,0.04910f, -0.02872f
		,0.07516f, -0.02872f
		,0.07516f, -0.02956f
		,0.07984f, -0.02994f
		,0.09046f, -0.03210f
		,0.09450f, -0.03326f
		,0.09450f, -0.04385f
		,0.10375f, -0.06319f
		,0.11973f, -0.06319f 
	};
	
	
	
	
	/**
	 * Four vertices; its top edge on y -0.09262 runs from x 0.13823, a vertex of A181, to x
	 * 0.15672, a vertex of A178.
	 */
	static public final float A180[] = {		//A180
		0.13823f, -0.09262f 
		,0.15672f, -0.09262f
		,0.15672f, -0.12816f
		,0.13823f, -0.12813f 
	};
	
	
	
	/**
	 * Eight vertices; the left side bends through x 0.22904 instead of running straight up from
	 * (0.23240,0.03855).
	 */
	static public final float A155_A156_A157[] = {		//A155-A156-A157
		0.23240f, 0.03855f 
		,0.22904f, 0.05537f
		,0.22904f, 0.05705f
		,0.23240f, 0.07471f
		,0.24501f, 0.07723f
		,0.24501f, 0.07134f
		,0.25763f, 0.07134f
		,0.25763f, 0.03725f 
	};
	
	
	
	
	/**
	 * A164, A164a and A165 sit side by side in A163's notch, split at x 0.35348 and 0.36021, each
	 * reaching up to y 0.05369.
	 */
	static public final float A164[] = {		//A164
		0.35348f, 0.05369f 
		,0.34676f, 0.05369f
		,0.34676f, 0.03267f
		,0.35348f, 0.03267f 
	};
	
	
	
	
	static public final float A165[] = {		//A165
		0.37198f, 0.03221f 
		,0.36021f, 0.03267f
		,0.36021f, 0.05369f
		,0.37198f, 0.05369f 
	};
	
	
	
	
	/**
	 * Seven vertices. The three points at x 0.38459 are collinear; the middle one, 0.04612, keeps
	 * A166a's corner on this outline.
	 */
	static public final float A166[] = {		//A166
		0.40982f, 0.05705f 
		,0.40982f, 0.02930f
		,0.38459f, 0.03098f
		,0.38459f, 0.04612f
		,0.38459f, 0.05873f
		,0.39721f, 0.05873f
		,0.39721f, 0.05705f 
	};
	
	
	
	
	/**
	 * Twelve vertices covering x 0.27528 to 0.39979 and y -0.11869 to -0.02956; A168 meets it at x
	 * 0.34676.
	 */
	static public final float A167[] = {		//A167
		0.34676f, -0.06151f 
		,0.34676f, -0.02956f
		,0.39132f, -0.02956f
		,0.39132f, -0.03208f
		,0.39979f, -0.03210f
		,0.38712f, -0.07076f
		,0.38207f, -0.06908f
		,0.37114f, -0.10607f
		,0.36021f, -0.10607f
		,0.36021f, -0.11869f
		,0.27528f, -0.11869f
		,0.27528f, -0.06151f 
	};
	
	
	
	
	/**
	 * Wraps A159: (0.28369,0.03642), (0.28369,0.05705) and (0.27108,0.05705) are A159's corners.
	 */
	static public final float A160[] = {		//A160
		0.29630f, 0.03603f 
		,0.28369f, 0.03642f
		,0.28369f, 0.05705f
		,0.27108f, 0.05705f
		,0.27108f, 0.07134f 
		,0.29630f, 0.07134f 
	};
	
	
	
	/**
	 * Rectangle 0.01261 wide; (0.32153,0.07134) is shared with A162 and (0.33414,0.07134) with
	 * A163.
	 */
	static public final float A161[] = {		//A161
		0.32153f, 0.07134f
		, 0.33414f, 0.07134f 
		, 0.33414f, 0.03229f 
		, 0.32153f, 0.03267f
	};
	
	
	
	
	/**
	 * Its left edge at x 0.29630 is the line A160 ends on.
	 */
	static public final float A162[] = {		//A162
		0.32153f, 0.07134f
		, 0.29630f, 0.07134f 
		, 0.29630f, 0.03519f
		, 0.32153f, 0.03351f 
	};
	
	
	
	
	/**
	 * Six vertices; the notch from (0.37198,0.05369) to (0.34676,0.05369) and down to
	 * (0.34676,0.03182) is where A164, A164a and A165 fit.
	 */
	static public final float A163[] = {		//A163
		0.33414f, 0.03232f 
		,0.33414f, 0.07134f
		, 0.37198f, 0.07134f 
		, 0.37198f, 0.05369f
		, 0.34676f, 0.05369f 
		, 0.34676f, 0.03182f 
	};
	
	
	
	
	/**
	 * L-shaped around A169, reusing its corners (0.33498,-0.04806), (0.33498,-0.02872) and
	 * (0.32153,-0.04806).
	 */
	static public final float A168[] = {		//A168
		0.32153f, -0.06151f 
		,0.34676f, -0.06151f
		, 0.34676f, -0.02872f 
		, 0.33498f, -0.02872f
		, 0.33498f, -0.04806f 
		, 0.32153f, -0.04806f 
	};
	
	
	
	/**
	 * Rectangle 0.01345 by 0.01934 that fills A168's notch.
	 */
	static public final float A169[] = {		//A169
		0.32153f, -0.04806f
		, 0.33498f, -0.04806f 
		,0.33498f, -0.02872f
		, 0.32153f, -0.02872f 
	};
	
	
	
	
	/**
	 * Shares its edge y 0.29113 from x 0.44780 to 0.53272 with P51, and y 0.25833 with P52.
	 */
	static public final float P51a[] = {		//P51a
		0.44780f, 0.29113f 
		,0.53272f, 0.29113f
		,0.53272f, 0.25833f
		, 0.45873f, 0.25833f
		,0.45873f, 0.26842f
		 ,0.44780f, 0.26842f
	};
	
	
	
	
	/**
	 * Six vertices spanning y -0.01664 to 0.02685; its upper edge is on the same y 0.02685 as
	 * P23_P24's lower edge.
	 */
	static public final float P25[] = {		//P25
		0.85453f, -0.00644f 
		,0.85453f, -0.01664f
		, 0.73516f, -0.01664f 
		,0.73516f, 0.02685f
		, 0.86675f, 0.02685f 
		, 0.86675f, -0.00644f 
	};
	
	
	
	/**
	 * Ten vertices; the first six trace a bulge on the left side between y 0.17309 and 0.20924
	 * before the straight edges at x 0.24417 and 0.41739. Its first vertex is also a corner of
	 * A123_A124.
	 */
	static public final float ECI2[] = {		//ECI2	
		0.24501f, 0.17309f 
		,0.25174f, 0.17645f
		,0.25679f, 0.18486f
		,0.25679f, 0.19747f
		,0.25174f, 0.20588f
		,0.24417f, 0.20924f
		,0.24417f, 0.35050f 
		,0.41739f, 0.35050f 
		,0.41739f, 0.07723f
		,0.24501f, 0.07723f
	};
	
	
	
	
	
	/**
	 * Ten vertices; (0.72588,-0.04721) is also a vertex of P26.
	 */
	static public final float P27[] = {		//P27	
		0.85163f, -0.04955f 
		,0.85163f, -0.05970f
		,0.86579f, -0.05970f
		,0.86579f, -0.12354f
		,0.83873f, -0.11487f
		,0.83873f, -0.11551f
		,0.77426f, -0.09521f
		,0.71655f, -0.07682f
		,0.72588f, -0.04721f
		,0.73537f, -0.04955f
	};
	
	
	
	/**
	 * Five vertices; its left side slopes from (0.73494,-0.01618) to (0.72588,-0.04721).
	 */
	static public final float P26[] = {		//P26
		0.86653f, -0.04970f 
		,0.86653f, -0.01618f
		,0.73494f, -0.01618f
		,0.72588f, -0.04721f
		,0.73494f, -0.04970f
	};
	
	
	
	
	/**
	 * Six vertices; the notch at x 0.81263 cuts its lower-left area between y 0.20125 and 0.22843.
	 */
	static public final float P21[] = {		//P21
		0.81263f, 0.22843f 
		,0.81263f, 0.20125f
		,0.73607f, 0.20125f
		,0.73607f, 0.34553f
		 ,0.87106f, 0.34553f
		 ,0.87106f, 0.22843f
	};
	
	
	
	
	/**
	 * Eight vertices wrapping A117 and A118: (0.15672,0.24876), (0.15672,0.22354),
	 * (0.14411,0.22354) and (0.14411,0.20504) come from those two outlines.
	 */
	static public final float A115_A116[] = {		//A115-A116
		0.12561f, 0.25801f
		 ,0.17859f, 0.25801f 
		 ,0.17859f, 0.24876f
		 ,0.15672f, 0.24876f 
		 ,0.15672f, 0.22354f
		 ,0.14411f, 0.22354f 
		 ,0.14411f, 0.20504f
		 ,0.12561f, 0.20504f
	};
	
	
	
	
	/**
	 * Fourteen vertices covering x 0.58780 to 0.82357 and y -0.41855 to -0.13225, the widest
	 * spread of any array in the class.
	 */
	static public final float P28[] = {		//P28
		0.82357f, -0.17432f 
		,0.80090f, -0.24723f
		,0.81880f, -0.25280f
		,0.78052f, -0.37591f
		,0.76262f, -0.37034f
		,0.74763f, -0.41855f
		,0.67004f, -0.39442f
		,0.67002f, -0.39448f
		,0.58780f, -0.36892f
		,0.62943f, -0.23504f
		,0.62360f, -0.23323f
		,0.63933f, -0.18266f
		,0.66966f, -0.19210f
		,0.68827f, -0.13225f
	};
	
	
	
	/**
	 * Rectangle between A177a and A176a, sharing x 0.19456 and x 0.20802 with them.
	 */
	static public final float A177[] = {		//A177
		0.19456f, -0.12457f 
		,0.19456f, -0.09262f
		,0.20802f, -0.09262f 
		 ,0.20802f, -0.12457f 
	};
	
	
	
	/**
	 * Fills the step of A118: (0.16934,0.23195) and (0.17859,0.23195) are corners in both.
	 */
	static public final float A118a[] = {		//A118a	
		0.16934f, 0.20504f 
		,0.17859f, 0.20504f
		,0.17859f, 0.23195f
		 ,0.16934f, 0.23195f 
	};
	
	
	
	
	/**
	 * Six vertices; its diagonal from (0.23913,-0.03544) back toward y -0.05520 runs beside
	 * A174's.
	 */
	static public final float A173[] = {		//A173	
		0.25847f, -0.05520f 
		,0.23913f, -0.03544f
		,0.25815f, -0.02788f
		,0.27192f, -0.02788f
		,0.27192f, -0.06487f 
		 ,0.25847f, -0.06487f 
	};
	
	
	
	
	/**
	 * A172, A171 and A170 form a row split at x 0.29630, 0.30892 and 0.32153; A172 is 0.02102 wide
	 * and reaches y -0.02872.
	 */
	static public final float A172[] = {		//A172	
		0.29630f, -0.06151f 
		,0.27528f, -0.06151f
		,0.27528f, -0.02872f
		,0.28369f, -0.02872f
		,0.28369f, -0.02956f
		,0.29630f, -0.02956f 
	};
	
	
	
	/**
	 * Rectangle 0.01262 wide between A172 and A170.
	 */
	static public final float A171[] = {		//A171	
		0.29630f, -0.06151f 
		,0.30892f, -0.06151f
		,0.30892f, -0.02956f
		,0.29630f, -0.02956f 
	};
	
	
	
	
	/**
	 * Rectangle 0.01261 wide; x 0.32153 is also where A168 and A169 start.
	 */
	static public final float A170[] = {		//A170
		0.30892f, -0.06151f 
		,0.32153f, -0.06151f
		,0.32153f, -0.02956f
		,0.30892f, -0.02956f 
	};
	
	
	
	
	/**
	 * Rectangle 0.00673 wide, the middle of the three outlines in A163's notch.
	 */
	static public final float A164a[] = {		//A164a
		0.36021f, 0.05369f 
		,0.35348f, 0.05369f
		,0.35348f, 0.03267f
		,0.36021f, 0.03267f 
	};
	
	
	
	
	/**
	 * Six vertices with a step at x 0.16850; (0.15672,-0.09262) is shared with A180.
	 */
	static public final float A178[] = {		//A178
		0.15672f, -0.09262f 
		,0.17270f, -0.09262f
		,0.17270f, -0.10607f
		,0.16850f, -0.10607f
		,0.16850f, -0.11869f 
		,0.15672f, -0.11869f 
	};
	
	
	
	
	/**
	 * Ten vertices; (0.22063,-0.12457) and (0.22063,-0.09262) are A176a's corners.
	 */
	static public final float A175_A176[] = {		//A175-A176	
		0.27108f, -0.11869f 
		,0.24501f, -0.11869f
		,0.24501f, -0.12457f
		,0.22063f, -0.12457f
		,0.22063f, -0.09262f
		,0.23240f, -0.09262f
		,0.23240f, -0.07076f
		,0.24585f, -0.07076f
		,0.24585f, -0.06824f
		,0.27024f, -0.06824f 
	};
	
	
	
	/**
	 * Rectangle whose three inner corners A143 reuses.
	 */
	static public final float A142[] = {		//A142
		0.03060f, 0.14702f 
		,0.04321f, 0.14702f
		,0.04321f, 0.17813f
		,0.03060f, 0.17813f 
	};
	
	
	
	/**
	 * L-shape wrapped around A142 through (0.04321,0.14702), (0.03060,0.14702) and
	 * (0.03060,0.17813).
	 */
	static public final float A143[] = {		//A143
		0.01799f, 0.13441f 
		,0.04321f, 0.13441f
		,0.04321f, 0.14702f
		,0.03060f, 0.14702f
		,0.03060f, 0.17813f
		,0.01799f, 0.17813f 
	};
	
	
	
	
	/**
	 * Rectangle that fills A139's notch, with exactly the same three corners.
	 */
	static public final float A140[] = {		//A140
		0.06844f, 0.13441f 
		,0.08441f, 0.13441f
		,0.08441f, 0.17813f
		,0.06844f, 0.17813f 
	};
	
	
	
	
	/**
	 * Rectangle 0.02102 wide; its right edge x 0.06844 is A140's left edge.
	 */
	static public final float A141[] = {		//A141
		0.04742f, 0.13441f 
		,0.06844f, 0.13441f
		,0.06844f, 0.17813f
		,0.04742f, 0.17813f 
	};
	
	
	
	
	/**
	 * Rectangle 0.01261 by 0.01514; its left edge at x -0.01985 runs along A147.
	 */
	static public final float A146[] = {		//A146
		-0.01985f, 0.15963f 
		,-0.00724f, 0.15963f
		,-0.00724f, 0.17477f
		,-0.01985f, 0.17477f 
	};
	
	
	
	/**
	 * Five vertices; the last, (-0.03583,0.15038), is its only point off the axis lines.
	 */
	static public final float A147[] = {		//A147
		-0.01985f, 0.13945f 
		,-0.01985f, 0.17477f
		,-0.03246f, 0.17477f
		,-0.03246f, 0.15879f
		,-0.03583f, 0.15038f 
	};
	
	
	
	/**
	 * Six vertices wrapped around A145, reusing (0.00537,0.14702) and (-0.00304,0.14702).
	 */
	static public final float A144[] = {		//A144
		0.00537f, 0.14702f 
		,-0.00304f, 0.14702f
		,-0.00304f, 0.13441f
		,0.01799f, 0.13441f
		,0.01799f, 0.17813f
		,0.00537f, 0.17813f 
	};
	
	
	
	/**
	 * Rectangle 0.00841 by 0.02775 sitting in A144's notch.
	 */
	static public final float A145[] = {		//A145
		-0.00304f, 0.14702f 
		,0.00537f, 0.14702f
		,0.00537f, 0.17477f
		,-0.00304f, 0.17477f 
	};
	
	
	
	
	/**
	 * Five vertices; (-0.04508,0.15879) and (-0.04508,0.17477) are also in A149.
	 */
	static public final float A148[] = {		//A148
		-0.03246f, 0.15963f 
		,-0.03246f, 0.17477f
		,-0.04508f, 0.17477f
		,-0.04508f, 0.15879f
		,-0.03415f, 0.15543f 
	};
	
	
	
	
	/**
	 * Six vertices; the points (-0.05433,0.15711) and (-0.05265,0.16131) give its lower edge a
	 * slope.
	 */
	static public final float A149[] = {		//A149
		-0.05265f, 0.16131f 
		,-0.04508f, 0.15879f
		,-0.04508f, 0.17477f
		,-0.05853f, 0.17477f
		,-0.05853f, 0.15879f
		,-0.05433f, 0.15711f 
	};
	
	
	
	
	/**
	 * Four vertices with one slanted edge from (0.23240,0.17309) to (0.22736,0.15963); it sits on
	 * A125 at y 0.15963.
	 */
	static public final float A123_A124[] = {		//A123-A124
		0.24501f, 0.15963f 
		,0.24501f, 0.17309f
		,0.23240f, 0.17309f
		,0.22736f, 0.15963f 
	};
	
	
	
	
	/**
	 * Six vertices, all on slanted edges; P65a lies against its lower side.
	 */
	static public final float P65b[] = {		//P65b
		0.43551f, -0.08154f 
		,0.50932f, -0.10431f
		,0.50292f, -0.12505f
		,0.41817f, -0.09891f
		,0.42146f, -0.08826f 
		,0.43239f, -0.09163f 
	};
	
	
	
	
	/**
	 * Rectangle that fills the notch of A160; (0.27108,0.03687) is shared with A158.
	 */
	static public final float A159[] = {		//A159
		0.27108f, 0.03687f 
		,0.28369f, 0.03642f
		,0.28369f, 0.05705f
		,0.27108f, 0.05705f 
	};
	
	
	
	
	/**
	 * Four vertices; its lower edge slopes from y 0.03771 to 0.03687.
	 */
	static public final float A158[] = {		//A158
		0.25763f, 0.03771f 
		,0.27108f, 0.03687f
		,0.27108f, 0.07134f
		,0.25763f, 0.07134f 
	};
	
	
	
	
	/**
	 * Nine vertices with diagonal edges at both lower corners, e.g. (0.16513,0.03098) to
	 * (0.15609,0.05821).
	 */
	static public final float A154[] = {		//A154
		0.16513f, 0.03098f 
		,0.15609f, 0.05821f 
		,0.14411f, 0.07050f 
		,0.14411f, 0.08396f
		,0.18195f, 0.08396f
		,0.18195f, 0.07134f
		,0.20045f, 0.07134f
		,0.20045f, 0.05032f
		,0.18195f, 0.03098f 
	};
	
	
	
	
	/**
	 * Ten vertices reaching x -0.14682, the smallest x in the class; (-0.08796,0.26558) is shared
	 * with A102.
	 */
	static public final float A101[] = {		//A101
		-0.10057f, 0.27567f
		,-0.10057f, 0.26558f 
		,-0.08796f, 0.26558f
		,-0.08292f, 0.25044f
		,-0.08292f, 0.16888f
		,-0.10898f, 0.16131f
		,-0.13589f, 0.17056f
		,-0.14682f, 0.20083f
		,-0.14682f, 0.24876f
		,-0.12664f, 0.27819f
	};
	
	
	
	/**
	 * P59, P58, P57 and P56 form a row on y 0.03383 to 0.07082, split at x 0.46882, 0.49068 and
	 * 0.51086.
	 */
	static public final float P58[] = {		//P58
		0.46882f, 0.03383f 
		,0.49068f, 0.03383f
		,0.49068f, 0.07082f
		,0.46882f, 0.07082f 
	};
	
	
	
	
	static public final float P59[] = {		//P59
		0.44780f, 0.03383f 
		,0.46882f, 0.03383f
		,0.46882f, 0.07082f
		,0.44780f, 0.07082f 
	};
	
	
	
	
	/**
	 * P53, P54, P55 stack in one column at x 0.44780 to 0.53272, sharing y 0.17677 and 0.11623;
	 * each has the same small notch at x 0.45873.
	 */
	static public final float P54[] = {		//P54
		0.53272f, 0.17677f 
		,0.53272f, 0.11623f
		,0.44780f, 0.11623f
		,0.44780f, 0.16668f
		,0.45873f, 0.16668f
		,0.45873f, 0.17677f 
	};
	
	
	
	
	static public final float P55[] = {		//P55
		0.53272f, 0.11623f 
		,0.53272f, 0.07503f
		,0.44780f, 0.07503f
		,0.44790f, 0.10614f
		,0.45873f, 0.10614f
		,0.45873f, 0.11623f 
	};
	
	
	
	
	/**
	 * Six vertices; it extends up to y 0.07503, the lower edge of P55.
	 */
	static public final float P56[] = {		//P56
		0.53272f, 0.03383f 
		,0.51086f, 0.03383f
		,0.51086f, 0.07082f
		,0.50666f, 0.07082f
		,0.50666f, 0.07503f
		,0.53272f, 0.07503f 
	};
	
	
	
	
	static public final float P57[] = {		//P57
		0.49068f, 0.03383f 
		,0.51086f, 0.03383f
		,0.51086f, 0.07082f
		,0.49068f, 0.07082f 
	};
	
	
	
	
	/**
	 * Shares (0.46882,0.31215), (0.53272,0.31215), (0.46882,0.32308) and (0.44780,0.32308) with
	 * P51.
	 */
	static public final float P50[] = {		//P50
		0.46882f, 0.32308f 
		,0.46882f, 0.31215f
		,0.53272f, 0.31215f
		,0.53272f, 0.34578f
		 ,0.44780f, 0.34578f
		 ,0.44780f, 0.32308f
	};
	
	
	
	
	static public final float P51[] = {		//P51
		0.44780f, 0.29113f 
		,0.53272f, 0.29113f
		,0.53272f, 0.31215f
		, 0.46882f, 0.31215f
		, 0.46882f, 0.32308f
		, 0.44780f, 0.32308f
	};
	
	
	
	
	/**
	 * Shares y 0.25833 with P51a and y 0.21713 with P53.
	 */
	static public final float P52[] = {		//P52
		0.53272f, 0.25833f 
		,0.53272f, 0.21713f
		,0.44780f, 0.21713f
		,0.44780f, 0.24740f
		,0.45873f, 0.24740f
		,0.45873f, 0.25833f
	};
	
	
	
	
	static public final float P53[] = {		//P53
		0.53272f, 0.21713f 
		,0.53272f, 0.17677f
		,0.44780f, 0.17677f
		,0.44780f, 0.20788f
		,0.45873f, 0.20788f
		,0.45873f, 0.21713f
	};
	
	
	
	
	
	/**
	 * Four vertices, 0.018 wide, with no axis-aligned edge.
	 */
	static public final float AQ1[] = {		//AQ1
		0.20970f, -0.07664f 
		,0.22567f, -0.07412f
		,0.22483f, -0.06319f
		,0.20718f, -0.06655f 
	};
	
	
	
	
	static public final float AQ3[] = {		//AQ3
		0.13066f, -0.07664f 
		, 0.14159f, -0.0758f
		,0.13907f, -0.06571f
		,0.13150f, -0.06655f 
	};
	
	
	
	
	/**
	 * Six vertices; one literal is written with four decimals (0.0674) where most use five.
	 */
	static public final float AQ2[] = {		//AQ2
		0.17859f, -0.07412f 
		,0.18447f, -0.0674f
		,0.18195f, -0.06319f
		,0.17186f, -0.06151f
		,0.16429f, -0.07076f
		,0.16429f, -0.07664f 
	};
	
	
	
	
	/**
	 * Rectangle 0.11913 wide and 0.07927 tall.
	 */
	static public final float P22[] = {		//P22
		0.73517f, 0.11337f
		, 0.85430f, 0.11337f 
		, 0.85430f, 0.19264f
		, 0.73517f, 0.19264f 
	};
	
	
	
	
	/**
	 * Five vertices; its edge at y 0.11507 is A126's lower edge.
	 */
	static public final float A128[] = {		//A128
		0.24501f, 0.10750f 
		, 0.24501f, 0.11507f
		, 0.22736f, 0.11507f
		, 0.22736f, 0.09321f
		, 0.23156f, 0.09405f
	};
	
	
	
	
	/**
	 * Six vertices; (0.18195,0.07134) and (0.20045,0.07134) are also in A154.
	 */
	static public final float A129[] = {		//A129
		0.19540f, 0.07723f 
		,0.19540f, 0.07975f
		,0.20045f, 0.07975f
		,0.20045f, 0.07134f
		,0.18195f, 0.07134f
		,0.18195f, 0.07723f
	};
	
	
	
	
	/**
	 * Seven vertices; the chain (0.21138,0.26137), (0.20802,0.26137), (0.19456,0.26306),
	 * (0.19372,0.26558) is repeated in A122.
	 */
	static public final float A119_A120[] = {		//A119-A120
		0.18195f, 0.20840f 
		,0.21138f, 0.20840f
		,0.21138f, 0.26137f
		,0.20802f, 0.26137f
		,0.19456f, 0.26306f
		,0.19372f, 0.26558f
		,0.18195f, 0.26222f
	};
	
	
	
	
	/**
	 * Rectangle whose top and right edges A122 wraps.
	 */
	static public final float A121[] = {		//A121
		
		0.21138f, 0.20840f
		, 0.22063f, 0.20840f
		,0.22063f, 0.23615f
		 ,0.21138f, 0.23615f
	};
	
	
	
	
	/**
	 * Nine vertices: the A119_A120 chain, then around A121 through (0.22063,0.20840),
	 * (0.22063,0.23615) and (0.21138,0.23615).
	 */
	static public final float A122[] = {		//A122
		
		0.21138f, 0.23615f
		 ,0.21138f, 0.26137f 
		 ,0.20802f, 0.26137f
		 ,0.19456f, 0.26306f 
		 ,0.19372f, 0.26558f
		 ,0.24081f, 0.27819f
		 ,0.24081f, 0.20840f
		 ,0.22063f, 0.20840f
		 ,0.22063f, 0.23615f
	};
	
	
	
	
	/**
	 * Rectangle 0.01765 by 0.02438; y 0.13525 is its shared edge with A126.
	 */
	static public final float A125[] = {		//A125
		0.22736f, 0.13525f 
		,0.24501f, 0.13525f
		, 0.24501f, 0.15963f
		, 0.22736f, 0.15963f
	};
	
	
	
	
	static public final float A126[] = {		//A126
		0.22736f, 0.11507f
		, 0.24501f, 0.11507f
		, 0.24501f, 0.13525f
		, 0.22736f, 0.13525f
	};
	
	
	
	
	/**
	 * Eight vertices; (0.48816,-0.09398) is also in P62.
	 */
	static public final float P61[] = {		//P61
		0.48816f, -0.09398f
		, 0.49925f, -0.05924f
		, 0.52111f, -0.06592f
		, 0.51517f, -0.08557f
		, 0.50434f, -0.08221f
		, 0.50140f, -0.09183f
		, 0.49275f, -0.08918f
		,0.49090f, -0.09482f
	};
	
	
	
	
	/**
	 * Eight vertices on slanted edges, beside P61 and P65b.
	 */
	static public final float P60[] = {		//P60
		0.51515f, -0.08556f 
		,0.50936f, -0.10439f
		 ,0.49861f, -0.10112f
		 ,0.49862f, -0.10108f
		,0.48982f, -0.09826f
		,0.49274f, -0.08917f 
		,0.50142f, -0.09181f
		,0.50433f, -0.08224f
	};
	
	
	
	
	/**
	 * Five vertices; (0.46798,-0.08810) is shared with P62 and (0.44696,-0.08137) with P64.
	 */
	static public final float P63[] = {		//P63
		0.46798f, -0.08810f
		, 0.44696f, -0.08137f
		,0.45785f, -0.04664f
		, 0.47861f, -0.05295f
		, 0.47262f, -0.07261f
	};
	
	
	
	
	static public final float P62[] = {		//P62
		0.48816f, -0.09398f
		, 0.46798f, -0.08810f
		,0.47859f, -0.05294f
		, 0.49935f, -0.05924f
	};
	
	
	
	
	/**
	 * Four vertices, all slanted; its shared corner with P63 is (0.44696,-0.08137).
	 */
	static public final float P64[] = {		//P64
		0.45764f, -0.04648f
		, 0.44696f, -0.08137f
		, 0.42594f, -0.07464f
		, 0.43687f, -0.04017f
	};
	
	
	
	
	/**
	 * Six vertices; its step at (0.40096,-0.19290) and (0.39003,-0.18953) marks its left side.
	 */
	static public final float P67[] = {		//P67
		0.39945f, -0.15898f
		, 0.48420f, -0.18525f
		, 0.47118f, -0.22557f
		, 0.39819f, -0.20317f
		, 0.40096f, -0.19290f
		, 0.39003f, -0.18953f
	};
	
	
	
	
	static public final float P66[] = {		//P66
		0.41185f, -0.11906f
		, 0.49660f, -0.14520f
		, 0.48425f, -0.18523f
		, 0.40987f, -0.16229f
		, 0.41294f, -0.15235f
		, 0.40257f, -0.14915f
	};
	
	
	
	
	/**
	 * Four vertices, all on slanted edges, the lowest of the P outlines apart from P28.
	 */
	static public final float P68[] = {		//P68
		0.36127f, -0.28074f
		, 0.44602f, -0.30688f
		, 0.47106f, -0.22567f
		, 0.38631f, -0.19954f 
	};
	
	
	
	
	/**
	 * Rectangle filling A133's corner; all four corners use x 0.18195, 0.20045 and y 0.12600,
	 * 0.13525.
	 */
	static public final float A132a[] = {		//A132a
		0.18195f, 0.12600f
		,0.20045f, 0.12600f
		, 0.20045f, 0.13525f
		,0.18195f, 0.13525f
	};
	
	
	
	
	/**
	 * Four vertices; the last is at y 0.19528, not 0.19534, so its upper edge slopes slightly.
	 */
	static public final float GQ3[] = {		//GQ3
		0.08364f, 0.18820f
		, 0.08784f, 0.18820f
		, 0.08784f, 0.19534f
		, 0.08364f, 0.19528f
	};
	
	
	
	
	static public final float GQ1[] = {		//GQ1
		0.21144f, 0.10580f
		, 0.21733f, 0.10580f
		, 0.21733f, 0.11000f 
		, 0.21144f, 0.11000f

	};
	
}
