/*
 * Turns an SVG path data string into an Android Path while it is being built, and draws it either
 * as is or scaled into a square of a given size. The constructor runs parseSVG, which splits the
 * string into command groups with a regex, parses each group's numbers and hands them to
 * doCommand. doCommand keeps the pen state across calls in currentPoint, lastControlPoint,
 * subpathStart and lastCommand, so the commands must be processed in string order. doEnd then
 * computes the bounding rectangle that drawAt relies on.
 */
package com.selsavik.puertovenecia.mallMap;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvgPath {

    protected Path path = null;
    /**
     * Absolute pen position after the last command; relative commands add their offsets to it in
     * place.
     */
    protected Point currentPoint;
    /**
     * Absolute second control point of the previous curve, reflected about the pen by the S, s, T
     * and t commands.
     */
    protected Point lastControlPoint;
    /**
     * Absolute start of the current subpath; Z returns the pen here.
     */
    protected Point subpathStart;
    /**
     * Starts as the zero character, so the first command always resets lastControlPoint to the
     * pen.
     */
    private char lastCommand;
    protected RectF boundingRect;

    public SvgPath(String path)
    {
        parseSVG(path);
    }

    public Path getPath()
    {
        return path;
    }

    public void draw(Canvas canvas, Paint paint)
    {
        canvas.drawPath(path, paint);
    }

    /**
     * Scales the path so its bounding width equals size, then places it around (x, y). Example:
     * bounds of 20 by 10 and size 40 give scale 2, dx = x - 20 and dy = y - 10. A path with zero
     * width gives an infinite scale.
     */
    public void drawAt(Canvas canvas, Paint paint, float x, float y, float size)
    {
        float w = boundingRect.right - boundingRect.left;
        float h = boundingRect.bottom - boundingRect.top;
        float scale = size / w;
        float dx = x - (0.5f * size);
        float dy = y - (0.5f * size * h / w);

        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private void parseSVG(String pathStr)
    {
        currentPoint = new Point();
        lastControlPoint = new Point();
        subpathStart = new Point();

        // Each match is an SVG path command letter followed by its list of numeric values.
        // We have a path value with this kind of form:
        //    command1 value1 value2 value3 ... value N command2 value 1... command3 ...
        // Spaces and commas may come before each value, and a value may start with its point (.5).
        Pattern pathElemPattern = Pattern.compile("([MmLlZzHhVvCcSsQqTtAa])([ ,]*([\\+\\-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+)))*");
        // Group 1 is a single number with an optional sign, and at most one separator after it is
        // consumed. Because a sign starts a new number, "10-5" reads as 10 and -5, and "1.5.5"
        // reads as 1.5 and .5.
        Pattern valuePattern = Pattern.compile("([\\+\\-]?([0-9]+(\\.[0-9]*)?|\\.[0-9]+))[ ,]?");

        Matcher pathElemMatch = pathElemPattern.matcher(pathStr);
        // The Path must exist before any command is applied to it.
        doBegin();
        while (pathElemMatch.find())
        {
            // Characters outside the command letters and numbers, such as stray letters, are
            // skipped by find() and produce no command.
            String pathElem = pathElemMatch.group(0);
            char cmd = pathElem.charAt(0);
            String valuesStr = pathElem.substring(1);
            ArrayList<Float> values = new ArrayList<>();

            Matcher valuesMatch = valuePattern.matcher(valuesStr);
            while (valuesMatch.find())
            {
                Float value = Float.parseFloat(valuesMatch.group(1));
                values.add(value);
            }
            doCommand(cmd, values);
        }
        // Bounds are computed only once every command has been added, so drawAt sees the complete
        // shape.
        doEnd();
    }

    private void doBegin()
    {
        path = new Path();
    }

    private void doEnd()
    {
        boundingRect = new RectF();
        path.computeBounds(boundingRect, true);
    }

    private void doCommand(char cmd, ArrayList<Float> val)
    {
        // k walks through the values in fixed-size groups for each command; a trailing group that
        // is too short is ignored. For example, L with 3 values draws one line and drops the third
        // value.
        int k = 0;
        int N = val.size();
        // A smooth command reflects the last control point only right after a curve of its kind;
        // otherwise its first control point is the pen itself.
        if (!("CcSs".indexOf(cmd) >= 0 && "CcSs".indexOf(lastCommand) >= 0)
                && !("QqTt".indexOf(cmd) >= 0 && "QqTt".indexOf(lastCommand) >= 0))
            lastControlPoint = new Point(currentPoint);
        // Recorded after the reset check, so the next command compares itself against this one.
        lastCommand = cmd;

        switch (cmd)
        {
        case 'M':       // Moveto, absolute, coordinates follow; pairs after the first are linetos
            while (k+2 <= N)
            {
                Point p = new Point(val.get(k), val.get(k+1));
                // Only the first pair moves the pen; the pairs after it become lines, as SVG
                // specifies.
                if (k == 0) {
                    path.moveTo(p.getX(), p.getY());
                    subpathStart = new Point(p);
                } else
                    path.lineTo(p.getX(), p.getY());
                currentPoint = p;
                k += 2;
            }
            break;

        case 'm':       // Moveto, relative, coordinates follow; pairs after the first are linetos
            while (k+2 <= N)
            {
                Point p = new Point(val.get(k), val.get(k+1));
                // When the first command is m, it is measured from the origin, because
                // currentPoint starts at (0, 0).
                if (k == 0)
                    path.rMoveTo(p.getX(), p.getY());
                else
                    path.rLineTo(p.getX(), p.getY());
                currentPoint.add(p);
                // Copied, so that later in-place changes to currentPoint do not move the subpath
                // start.
                if (k == 0)
                    subpathStart = new Point(currentPoint);
                k += 2;
            }
            break;

        case 'L':       // Lineto, absolute
            while (k+2 <= N)
            {
                Point p = new Point(val.get(k), val.get(k+1));
                path.lineTo(p.getX(), p.getY());
                currentPoint = p;
                k += 2;
            }
            break;

        case 'l':       // lineto, relative, coordinates follow
            while (k+2 <= N)
            {
                Point p = new Point(val.get(k), val.get(k+1));
                path.rLineTo(p.getX(), p.getY());
                currentPoint.add(p);
                k += 2;
            }
            break;

        case 'H':       // Horizontal lineto absolute
            while (k+1 <= N)
            {
                // The y coordinate stays the same, so only x comes from the data.
                Point p = new Point(val.get(k), currentPoint.getY());
                path.lineTo(p.getX(), p.getY());
                currentPoint = p;
                k += 1;
            }
            break;

        case 'h':       // horizontal lineto relative
            while (k+1 <= N)
            {
                // The vertical offset is zero, so adding it to the pen changes only x.
                Point p = new Point(val.get(k), 0);
                path.rLineTo(p.getX(), p.getY());
                currentPoint.add(p);
                k += 1;
            }
            break;

        case 'V':       // vertical lineto absolute
            while (k+1 <= N)
            {
                Point p = new Point(currentPoint.getX(), val.get(k));
                path.lineTo(p.getX(), p.getY());
                currentPoint = p;
                k += 1;
            }
            break;

        case 'v':       // vertical lineto relative
            while (k+1 <= N)
            {
                Point p = new Point(0, val.get(k));
                path.rLineTo(p.getX(), p.getY());
                currentPoint.add(p);
                k += 1;
            }
            break;

        case 'C':       // curveto absolute
            while (k+6 <= N)
            {
                Point p1 = new Point(val.get(k), val.get(k + 1));
                Point p2 = new Point(val.get(k + 2), val.get(k + 3));
                Point p3 = new Point(val.get(k + 4), val.get(k + 5));
                path.cubicTo(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
                // Saved so that a following S can reflect it into its first control point.
                lastControlPoint = p2;
                currentPoint = p3;
                k += 6;
            }
            break;

        case 'c':       // curveto relative
            while (k+6 <= N)
            {
                Point p1 = new Point(val.get(k), val.get(k + 1));
                Point p2 = new Point(val.get(k + 2), val.get(k + 3));
                Point p3 = new Point(val.get(k + 4), val.get(k + 5));

                path.rCubicTo(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());

                // p2 is relative to the segment start, so currentPoint must be added before it is
                // advanced by p3; doing these in the other order would shift the control point by
                // one segment.
                lastControlPoint = p2;
                //Right now lastControlPoint is still in relative coords from currentPoint. Set as absolute coords.
                lastControlPoint.add(currentPoint);

                currentPoint.add(p3);
                k += 6;
            }
            break;

        case 'Q':       // quadratic bezier abs: control pt + pt
            while (k+4 <= N)
            {
                // read control point and end-point
                Point c = new Point(val.get(k), val.get(k + 1));
                Point p = new Point(val.get(k + 2), val.get(k + 3));
                path.quadTo(c.getX(), c.getY(), p.getX(), p.getY());
                lastControlPoint = c;
                currentPoint = p;
                k += 4;
            }
            break;

        case 'q':      // quadratic bezier relative: control pt + pt
            while (k+4 <= N)
            {
                // read control point and end-point
                Point c = new Point(val.get(k), val.get(k + 1));
                Point p = new Point(val.get(k + 2), val.get(k + 3));
                path.rQuadTo(c.getX(), c.getY(), p.getX(), p.getY());
                // lastControlPoint is absolute:
                lastControlPoint = c;
                // Made absolute with the pen position from before the segment, the same way c does
                // it.
                lastControlPoint.add(currentPoint);
                // currentPoint is relative
                currentPoint.add(p);
                k += 4;
            }
            break;

        case 'T':      // smooth quadratic bezier abs: pt
            while (k+2 <= N)
            {
                // read control(initial) point and end-point
                Point c = new Point(lastControlPoint);
                // Reflecting gives the implied control point. Example: last control (2, 3) with
                // the pen at (5, 5) gives (8, 7).
                c.mirrorAbout(currentPoint);
                Point p = new Point(val.get(k), val.get(k+1));
                path.quadTo(c.getX(), c.getY(), p.getX(), p.getY());
                lastControlPoint = c;
                currentPoint = p;
                k += 2;
            }
            break;

        case 't':      // smooth quadratic bezier relative: pt
            while (k+2 <= N)
            {
                // read control(initial) point and end-point
                Point c = new Point(lastControlPoint);
                c.mirrorAbout(currentPoint);
                // rQuadTo takes offsets, so the absolute reflected point is turned into an offset
                // from the pen.
                c.sub(currentPoint);
                Point p = new Point(val.get(k), val.get(k+1));
                path.rQuadTo(c.getX(), c.getY(), p.getX(), p.getY());
                // lastControlPoint is absolute:
                lastControlPoint = c;
                // Turned back into absolute coordinates before the pen moves, so the next T or t
                // reflects the correct point.
                lastControlPoint.add(currentPoint);
                // currentPoint is relative
                currentPoint.add(p);
                k += 2;
            }
            break;

        case 'S':       // smooth curveto absolute
            while (k+4 <= N)
            {
                Point p1 = new Point(lastControlPoint);
                // After a command that is not a cubic curve, lastControlPoint equals the pen, so
                // the reflection leaves it on the pen.
                p1.mirrorAbout(currentPoint);
                Point p2 = new Point(val.get(k), val.get(k + 1));
                Point p3 = new Point(val.get(k + 2), val.get(k + 3));
                path.cubicTo(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
                lastControlPoint = p2;
                currentPoint = p3;
                k += 4;
            }
            break;

        case 's':       // smooth curveto relative
            while (k+4 <= N)
            {
                Point p1 = new Point(lastControlPoint);
                p1.mirrorAbout(currentPoint);
                // convert to relative
                p1.sub(currentPoint);
                Point p2 = new Point(val.get(k), val.get(k + 1));
                Point p3 = new Point(val.get(k + 2), val.get(k + 3));
                path.rCubicTo(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());

                // lastControlPoint is absolute:
                lastControlPoint = p2;
                // The pen is still at the segment start here, which is the base p2 was measured
                // from.
                lastControlPoint.add(currentPoint);
                // currentPoint is relative
                currentPoint.add(p3);

                k += 4;
            }
            break;

        case 'A':       // elliptical arc, absolute. Not supported
        case 'a':       // elliptical arc, relative. Not supported
            // The values are read but nothing is drawn, and the pen stays where it was, so
            // relative commands after an arc start from the arc's beginning.
            break;

        case 'Z':       // closepath: the pen goes back to the subpath's start
        case 'z':
            path.close();
            // A copy, so that moving the pen later does not change subpathStart.
            currentPoint = new Point(subpathStart);
            break;

        }
    }

    /**
     * A mutable point: add, sub and mirrorAbout change it in place, which is why the parser copies
     * points wherever two fields could otherwise share one object.
     */
    protected class Point
    {
        protected float x = 0.0f;
        protected float y = 0.0f;

        public Point()
        {
            x = 0;
            y = 0;
        }

        public Point(float x, float y)
        {
            this.x = x;
            this.y = y;
        }
        public Point(Point p)
        {
            x = p.x;
            y = p.y;
        }

        public float getX() { return x;}
        public float getY() { return y;}

        public void add(Point p)
        {
            x += p.x;
            y += p.y;
        }
        public void sub(Point p)
        {
            x -= p.x;
            y -= p.y;
        }
        public void mirrorAbout (Point mirror)
        {
            // Reflects through the mirror point: the new point is as far past the mirror as the
            // old one was before it.
            x = mirror.x - (x - mirror.x);
            y = mirror.y - (y - mirror.y);
        }
    }
}
