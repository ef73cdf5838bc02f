package com.selsavik.puertovenecia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.selsavik.puertovenecia.mallMap.VectorMapLayerGround;
import com.selsavik.puertovenecia.mallMap.VectorMapLayerGround1;
import com.selsavik.puertovenecia.mallMap.VectorMapLayerLake;
import com.selsavik.puertovenecia.mallMap.VectorMapLayerPaths;
import com.selsavik.puertovenecia.mallMap.VectorMapLevel;
import com.selsavik.puertovenecia.model.Parking;
import com.selsavik.puertovenecia.model.Servicio;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Draws the mall map on its own thread and reports screen positions back through OnEventListener.
 * Map coordinates are scaled by 2 * canvas width * SCALE, with map point (0,0) at the canvas
 * centre when X and Y are 0.
 */
public class PuertoVeneciaMapSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	/* ---------------------------------------------------------------------------- */
	/* member classes ------------------------------------------------------------- */
	/* ---------------------------------------------------------------------------- */	
	/**
	 * Callback to notify of the events that occur during the surface interaction.
	 */
	public abstract class OnEventListener 
	{
	    /**
         * Called when a map event move parkings occurs. You have to move the parkings icons what are in the specific level.
         * 
         * @param parkings parkings to move	    
	    */
        public abstract void onMoveParkings(ArrayList<Parking> parkings);
        /**
         * Called when a map event cames to draw a balloon with the selected store info. 
         * 
         * @param xy The coordinates where draw providen by the client.
         * @param reference The reference of the selected store
         */
        public abstract void onHighlight(float[] xy, String reference);
        /**
         * Called when a map event cames to move the balloon to a new position.
         * 
         * @param xy A float[]{x,y} corresponding to the move
         */
        public abstract void onMoveHighlight(float[] xy);
        /**
         * Called when a map event cames to navigate to a store. 
         * 
         * @param reference The reference of the selected store
         */
        public abstract void onGoTo(String reference);
        /**
         * Called when a map event cames to draw a route positioning. 
         * 
         * @param points The screen coordinates {x0, y0, x1, y1, ...} of the service points.
         */
        public abstract void onMoveServicio(float[] points);
	}
	
	/* ---------------------------------------------------------------------------- */
    /* object members ------------------------------------------------------------- */
    /* ---------------------------------------------------------------------------- */
	private OnEventListener onEvent = null;
	private Bundle bubble = null;
	private EventHandler eventHandler;
	private MultiTouch touchScrollZoom;
	private MapThread thread;
	private String initialStore = "";	
	private ArrayList<Parking> parkingsSelected = new ArrayList<Parking>();
	private boolean initialServicio = false;
	private Servicio servicio = null;
	private Paint backgroundPaint = new Paint();
	private VectorMapLayerLake lakeLayer;
    private VectorMapLayerGround groundLayer;
    private VectorMapLayerGround1 ground1Layer;
    private VectorMapLayerPaths pathsLayer;
    private VectorMapLevel currentLevel;
    
	/* -------------------------------------------------------------------------------------------- */
	/* api members ------------------------------------------------------------- */
	/* -------------------------------------------------------------------------------------------- */	
	
	/**
	 * Sets the listener the receive drawing events.
	 */
	public void setOnEventListener(OnEventListener l) {
		onEvent = l;
	}
	
	/**
     * Sets an ArrayList with the Parkings to show in the map.
     * @param parkings ArrayList with the Parkings to show in the map.
     */
    public void setParkings(ArrayList<Parking> parkings){
        // This copies the list, so later changes to the caller's list are not drawn.
        parkingsSelected = new ArrayList<Parking>(parkings);
    }
    
    /**
     * Sets a Servicio objects with the Puntos layed in a route.
     * @param servicio with the Puntos layed in a route.
     */
    public void setServicio(Servicio servicio){
        this.servicio = servicio;
        // This arms a one-time centring on the route's first point during the next frame.
        initialServicio = true;
    }
    
    public void setLevel(VectorMapLevel level){
        // checkSelection reads this level whenever a tap is pending or initialStore is non-empty,
        // so set it before either happens.
        currentLevel = level;
    }
	
	/**
	 * Set the center of the map, relative to the canvas size. 
	 * @param x where 0 is the horizontal center of the map
	 * @param y where 0 is the vertical center of the map
	 * 					  描绘点的中心， 相对于画布的大小。
	 */
	public void setCenter(float x, float y) {
		// touchScrollZoom is created in the constructor. These values are not clamped here.
		touchScrollZoom.X=x;
		touchScrollZoom.Y=y;
	}

	/**
	 * Sets the map's scale
	 * @param scale 
	 */
	public void setScale(float scale) {
		touchScrollZoom.SCALE=scale;
	}
	
	/**
	 * Selects the element with the given key on the current level
	 * @param floorKey key of the element to select
	 */
	public void selectKey(String floorKey) {							
	    if(currentLevel != null)
	        currentLevel.setSelected(floorKey);            			
	}
	
	/**
	 * Sets the responsability to move the map to a specific store.  
	 * @param reference The code of the store
	 */
	public void selectReference(String reference) {
		this.initialStore = reference;
	}
    
    /* ---------------------------------------------------------------------------- */
    /* private static classes ----------------------------------------------------- */
    /* ---------------------------------------------------------------------------- */
    /**
    *  Message handling
    */
	static private class EventHandler extends Handler
    {
        /**
         * Message codes: 0 highlight, 1 go to store, 2 move highlight, 3 parkings, 4 route points.
         */
        private WeakReference<PuertoVeneciaMapSurfaceView> myHost;   // avoid memory leak

        /**
         * Created in the view's constructor, so messages are handled on the thread that built the
         * view, not on MapThread.
         */
        public EventHandler(PuertoVeneciaMapSurfaceView host)
        {
        	myHost = new WeakReference<PuertoVeneciaMapSurfaceView>(host);
        }
        
        @Override
        public void handleMessage(Message msg) 
        {
        	PuertoVeneciaMapSurfaceView host = myHost.get();
        	if (host!=null) {
	            switch (msg.what) 
	            {
            	case 0:
				{	
					if (host.onEvent!=null) 
					{
						Bundle b = (Bundle) msg.obj;
						String refToShow = b.getString("storeKey");
						float[] screenXY = { b.getFloat("screenX"), b.getFloat("screenY") };
						host.onEvent.onHighlight(screenXY, refToShow);
					}
				} break;
            	case 1:
				{
				    if(host.onEvent != null) 
				    {
				    	Bundle b = (Bundle) msg.obj;
				        String selectedReference = b.getString("storeKey");
				        host.onEvent.onGoTo(selectedReference);				        
				    }
				} break;
				case 2:
				{
					if (host.onEvent!=null) 
					{						
						Bundle b = (Bundle) msg.obj;
						float[] screenXY = {b.getFloat("screenX"), b.getFloat("screenY")};						
						host.onEvent.onMoveHighlight(screenXY);
					}
				} break;
				case 3:
				{
					if (host.onEvent!=null) 
					{
						Bundle b = (Bundle) msg.obj;
						// The key and type must match those written by drawSpecialBubbles.
						ArrayList<Parking> p = (ArrayList<Parking>) b.getSerializable("arrayParkings");
						host.onEvent.onMoveParkings(p);
					}
				} break;
				case 4:
				{
					if (host.onEvent!=null) 
					{
						Bundle b = (Bundle) msg.obj;
						float[] p = b.getFloatArray("puntosServicio");
						host.onEvent.onMoveServicio(p);
					}
				} break;
	            }
        	}
        }
    }

	private class MultiTouch implements View.OnTouchListener {
		/**
		 * Manager for touch-screen events.
		 */
		  public int touchState = NONE;
		  private int canvasWidth=1, canvasHeight=1;
		  private float centerX = 0;
		  private float centerY = 0;
		  private float eventDistance = 0;
		  private float maxDistance2 = 0;
		  private float x = 0;
		  private float y = 0;
		  private float scale = 1;
		  private float pixelScale = 1;
		  private final float SCALE_MIN = 0.4f; //min zoom out
		  private final float SCALE_MAX = 6.0f; //max zoom in
		  private final float CENTER_X_MAX = 0.5f;
		  private final float CENTER_X_MIN = -0.75f;
		  private final float CENTER_Y_MAX = 0.5f;
		  private final float CENTER_Y_MIN = -0.35f;
		  
		  // Action modes  
		  static final int NONE = 0;
		  static final int DRAG = 1;
		  static final int ZOOM = 2;
		  
		  // Minimum distance to enable dragging or zooming
		  static final float MIN_DIST = 50;
		  
		  private MultiTouch() {
		    super();
		  }

		  /** EXTERNAL */
		  public float X = 0;
		  public float Y = 0;
		  public float SCALE = 1;
		  public SelectAction SELECT = null;
		  
		  public class SelectAction {
			  public SelectAction(float x, float y) {
				this.x=x;
				this.y=y;
			  }
			  
			  private float x;
			  private float y;
			  public float getX() { return x; }
			  public float getY() { return y; }
		  }
		  
		  @Override
		  public boolean onTouch(View v, MotionEvent event) {
		    
		    int action = event.getAction();
		    switch (action & MotionEvent.ACTION_MASK) {
		      // This records the start point and the current centre. Drag offsets are measured
		      // from both.
		      case MotionEvent.ACTION_DOWN:
		    	  // Primero obtenemos el inicio de la interacción. Iniciamos la operación DRAG
				  SELECT = null;
				  maxDistance2 = 0;
		    	  centerX = event.getX(0);
		    	  centerY = event.getY(0);
				  x = X;
				  y = Y;
				  touchState = DRAG;
		      break;
		      case MotionEvent.ACTION_POINTER_DOWN:
		    	  // Al ser multitouch, es útil saber la distancia inicial entre los pointers (zoom)
					eventDistance = calcDistance(event);
					calcMidpoint(centerX, centerY, event);
					// Fingers closer than MIN_DIST leave the gesture in DRAG mode.
					if (eventDistance>MIN_DIST) {
						scale = SCALE;
						touchState = ZOOM;
					}
			  break;
			  
		      // Aquí comienza la principal acción
		      case MotionEvent.ACTION_UP:
		      case MotionEvent.ACTION_POINTER_UP:
		    	  // Para evaluar si se está señalando algún objeto esperamos a que el usuario
		    	  // suelte por completo el ratón para asegurarnos de que está completamente parado
		    	  if (touchState==DRAG && maxDistance2 < (MIN_DIST*MIN_DIST)) {
		    		  SELECT = new SelectAction(centerX,centerY);
		    	  }
		    	  // Lifting any finger ends the gesture, and later moves of the remaining finger
		    	  // are ignored until the next ACTION_DOWN.
		    	  touchState = NONE;
			  break;
	
			  case MotionEvent.ACTION_MOVE:
				if (touchState==DRAG) {
			    	float dx = event.getX(0)-centerX;
			    	float dy = event.getY(0)-centerY;
			    	float d2 = (dx*dx)+(dy*dy);
			    	// The pixel delta is converted to map units with the previous frame's
			    	// pixelScale. It is added to the centre saved at ACTION_DOWN, not to the last
			    	// move. For example, a 96 px drag at 960 px per unit shifts X by 0.1.
			    	X = x+(dx*1/pixelScale); //x 平移距离
			    	Y = y+(dy*1/pixelScale);
			    	if (d2 > maxDistance2)
			    		maxDistance2 = d2;
			    	clampXY();
				} else if (touchState==ZOOM) {
					// Check the new distance with the initial scale
					float dist = calcDistance(event);
					if (dist > MIN_DIST) {
						// The ratio is taken against the distance and SCALE captured at pointer
						// down. For example, 200 px growing to 300 px from SCALE 1 gives 1.5, kept
						// within 0.4 to 6.
						float scl = dist/eventDistance;
						SCALE = scale*scl;
						clampScale();
						clampXY();
					}
				}
					
			  break;
		    }
		    return true;
		  }
		
		  public void transformCanvas(Canvas canvas) {
			  canvasWidth = canvas.getWidth();
			  canvasHeight = canvas.getHeight();
			  // One map unit spans twice the canvas width at SCALE 1. For example, width 480 at
			  // SCALE 1 gives 960 px per unit, and at SCALE 0.4 it gives 384 px.
			  pixelScale = 2*canvasWidth * SCALE;
			  // X and Y are in map units, so setting X to -p moves map point p to the canvas
			  // centre.
			  canvas.translate(canvasWidth/2+X*pixelScale, canvasHeight/2+Y*pixelScale);
			  canvas.scale(pixelScale, pixelScale, 0,0);
		  }
		  
		  private void clampScale() {
			  SCALE = Math.max(SCALE_MIN, Math.min(SCALE_MAX, SCALE));
		  }

		  public void clampXY() {
			  // The allowed centre range is asymmetric: X from -0.75 to 0.5 and Y from -0.35 to
			  // 0.5, in map units. Only touch moves clamp. setCenter does not.
			  X = Math.max(CENTER_X_MIN, Math.min(CENTER_X_MAX, X));
			  Y = Math.max(CENTER_Y_MIN, Math.min(CENTER_Y_MAX, Y));
		  }
			
		/** Determine the space between the first two fingers */
		  private float calcDistance(MotionEvent event) {
		    float x = event.getX(0) - event.getX(1);
		    float y = event.getY(0) - event.getY(1);
		    
		    return (float) Math.sqrt(x * x + y * y);
		  }
		
		/** Calculate the mid point of the first two fingers */
		  private void calcMidpoint(float centerX, float centerY, MotionEvent event) {
		    float x = event.getX(0) + event.getX(1);
		    float y = event.getY(0) + event.getY(1);
		    centerX = x/2;
		    centerY = y/2;
		  }
	}
	
	/**
     * Thread running the drawing renderer so animations are smooth.
     */
	private class MapThread extends Thread {
		private SurfaceHolder surfaceHolder;
		private EventHandler eventHandler;
		private volatile boolean  threadIsRunning;
		
		public MapThread(SurfaceHolder surfaceHolder, EventHandler handler) {
			this.surfaceHolder = surfaceHolder;
			this.eventHandler = handler;
			this.threadIsRunning = false;
		}
		
		public void setRunning(boolean running) {
			this.threadIsRunning = running;
		}
		
		public void run() {
			// c is reassigned on every pass, including to null, so finally only posts a canvas
			// that this pass locked.
			Canvas c = null;
			while (threadIsRunning) {
				try {
					if ( (c = surfaceHolder.lockCanvas(null)) != null) 
					{
						// drawMap must run first. It applies the pan/zoom matrix that the later
						// steps read back with getMatrix to convert between map and screen
						// coordinates.
						drawMap(c);
						// checkSelection runs before drawBubble so that a new selection or initial
						// store gets its balloon positioned in the same frame.
						checkSelection(c, eventHandler);
						drawBubble(c, eventHandler);
						drawSpecialBubbles(c, eventHandler);
                        drawServicio(c, eventHandler);
					}

				} finally { //this clause always gets called
					if (c != null)
						surfaceHolder.unlockCanvasAndPost(c); //end of canvas
				}
			}
		}
	}
	
	/* ---------------------------------------------------------------------------- */
	/* drawing operations ----------------------------------------------------- */
	/* ---------------------------------------------------------------------------- */
	public void drawMap(Canvas canvas) {
	    final int w = canvas.getWidth();
	    final int h = canvas.getHeight();	    
	    //first clean
	    canvas.drawRect(0, 0, w, h, backgroundPaint);
	    touchScrollZoom.transformCanvas(canvas); //move the selected level by the specified amounts
	    if(currentLevel != null){
            // Layers are painted bottom to top, and the level's own shapes go last, over
            // everything else.
            lakeLayer.draw(canvas);
            groundLayer.draw(canvas);
            // The ground1 layer is shown only on level 1.
            if(currentLevel !=null && currentLevel.getLevel() == 1)
                ground1Layer.draw(canvas);
            pathsLayer.draw(canvas);
            currentLevel.draw(canvas);
	    }	    
	}
	
	private void drawBubble(Canvas canvas, EventHandler handler) {
		if (bubble!=null) {
			// Give event information
			float mapX = bubble.getFloat("mapX"); //[centerX + 0.005f] do not use the centro given for the store but a few pixels at the right => to move the crosshair to a more euclidean center
			float mapY = bubble.getFloat("mapY");
			float[] maps_pointer = new float[]{mapX,mapY};
			
			// This matrix is the one transformCanvas set during this frame's drawMap.
			Matrix m = canvas.getMatrix();
			m.mapPoints(maps_pointer);
			//sends a message with the coordinates to draw the balloon
		    Message msg = new Message();
		    Bundle b = new Bundle();
		    
		    b.putFloat("screenX", maps_pointer[0]);
		    b.putFloat("screenY", maps_pointer[1]);
		    
		    msg.obj=b;
		    msg.what=2;
		    handler.sendMessage(msg);

		    //in case we have a store selection on first loading we have to centrate the map on that
		    if(!initialStore.equals("")){
		        // Negating the map point puts it at the canvas centre, for example mapX 0.2 gives
		        // X -0.2. This runs once because initialStore is cleared right after.
		        setCenter(-mapX, -mapY);
		        initialStore = "";
		    }
		}
	}
	
	/**
	 * If there are parkings, sends their screen coordinates to the listener
	 * @param canvas Canvas to draw
	 * @param handler MessageHandler to send to activity the needed coords
	 */
	public void drawSpecialBubbles(Canvas canvas, EventHandler handler){
	    if(!parkingsSelected.isEmpty())
	    {
	        // A fresh list is built every frame because the sent Bundle keeps a reference to it.
	        ArrayList<Parking> parkingsAux = new ArrayList<Parking>();
	        
	        for(Parking park:parkingsSelected){
	             float mapX   = park.getPosX();
	             float mapY   = park.getPosY();
                 float[] maps_pointer = new float[]{mapX,mapY};
                 Matrix m = canvas.getMatrix();
                 m.mapPoints(maps_pointer);
                 // Only the screen position and level are meaningful. The other Parking fields are
                 // zero or empty.
                 Parking p = new Parking(0, "", "", 0, maps_pointer[0], maps_pointer[1], park.getLevel());
                 parkingsAux.add(p);
	        }
		    Message msg = new Message();
		    Bundle b = new Bundle();

		    b.putSerializable("arrayParkings", parkingsAux);
		    
		    msg.obj=b;
		    msg.what=3;
		    handler.sendMessage(msg);
	    }
	}
	
	public void drawServicio(Canvas canvas, EventHandler handler){
		if(servicio != null && !servicio.getPuntos().isEmpty()){
			// The array is flat, x0, y0, x1, y1, ..., so n points need 2n floats.
			float[] puntos_map = new float[2 * servicio.getPuntos().size()];
			int x = 0;
			for(Servicio.PuntoServicio punto:servicio.getPuntos()){
				float[] maps_pointer = new float[]{punto.posX,punto.posY};
				
				Matrix m = canvas.getMatrix();
				m.mapPoints(maps_pointer);
				
				puntos_map[x * 2] = maps_pointer[0];
				puntos_map[x * 2 + 1] = maps_pointer[1];
				
				// Only the first point centres the map, once per setServicio call.
				if(initialServicio){
					setCenter(-punto.posX, -punto.posY);
					initialServicio = false;
				}
				
				x++;
			}
			
			Message msg = new Message();
            Bundle b = new Bundle();

            b.putSerializable("puntosServicio", puntos_map);

            
            msg.obj = b;
            msg.what = 4;
            handler.sendMessage(msg);
		}
	}
	
	private void checkSelection(Canvas canvas, EventHandler handler) {
		if (touchScrollZoom.SELECT!=null) {
			Matrix m = new Matrix();
			Matrix cm = canvas.getMatrix();
			cm.invert(m);	
			
			// inverted matrix: convert screen to map coordinate
			float[] screen_xy = new float[]{touchScrollZoom.SELECT.getX(), touchScrollZoom.SELECT.getY()};
			// The screen coordinates are kept for the highlight message, while the clone is
			// converted to map coordinates.
			float[] map_xy = screen_xy.clone();
			// Clearing SELECT first means each tap is handled only once.
			touchScrollZoom.SELECT = null;			
			m.mapPoints(map_xy);
            String previousSelection = currentLevel.getSelectedReferenced();
			String selection = currentLevel.pickReference(map_xy[0], map_xy[1]);
			if (selection!=null && handler!=null) {
				Message msg = new Message();
		    	Bundle b = new Bundle();
				msg.obj=b;
				b.putString("storeKey", selection);
				// Tapping the already selected store navigates to it, otherwise it gets highlighted
				if(selection.equals(previousSelection))
					msg.what=1;
				else{				    
					b.putFloat("screenX", screen_xy[0]);
					b.putFloat("screenY", screen_xy[1]);
					msg.what=0;		            
				}
				b.putFloat("mapX", map_xy[0]);
				b.putFloat("mapY", map_xy[1]);
	            // Keeping mapX/mapY lets drawBubble reproject the balloon every frame, so it
	            // follows pans and zooms.
	            bubble = new Bundle(b);
				handler.sendMessage(msg);
			}
		} else {
			//RUN WHEN THE GRAPHIC LOADING A CENTER IS NECESARY, THE MAP STARTS CENTERED ON THE LAYER CENTER, NEEDED TO CENTRATE ON A STORE
			if(!initialStore.equals("")){
			    VectorMapLevel.Polygon selectionPolygon = currentLevel.findByReference(initialStore); //takes the selected VectorMapLevel.Polygon
				if(selectionPolygon != null){
	                float[] centroide = selectionPolygon.getFirstPoint();
	                Message msg = new Message();
	                Bundle b = new Bundle();
	                msg.obj=b;
	                msg.what=0;
	                b.putString("storeKey", initialStore);
	                //centrate slightly to the right of and below the store's first point
	                b.putFloat("mapX", (float)(centroide[0] + 0.005));
	                b.putFloat("mapY", (float)(centroide[1] + 0.005));
	                bubble = new Bundle(b);
	                handler.sendMessage(msg);				    
				}
			}
		}
	}
	
	/* ---------------------------------------------------------------------------- */
    /* constructors --------------------------------------------------------------- */
    /* ---------------------------------------------------------------------------- */
	public PuertoVeneciaMapSurfaceView(Context context, AttributeSet attributes) {
		super(context, attributes);
		backgroundPaint.setColor(Color.WHITE);
		lakeLayer   = new VectorMapLayerLake();
		lakeLayer.newPolySets();
        groundLayer = new VectorMapLayerGround();
        groundLayer.newPolySets();
        ground1Layer = new VectorMapLayerGround1();
        ground1Layer.newPolySets();
        pathsLayer  = new VectorMapLayerPaths();
        pathsLayer.newPolySets();
        currentLevel = null;

		getHolder().addCallback(this);
		eventHandler = new EventHandler(this);
		touchScrollZoom = new MultiTouch();
		setOnTouchListener(touchScrollZoom);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w, int h) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
	    //LAUNCH the thread to manage a surface
	    //we pass it the holder to get an exclusive lock on the surface when locking Canvas
		thread = new MapThread(surfaceholder, eventHandler);
		thread.setRunning(true);
		thread.start(); //calls run() above
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// shutdown the thread nicely: 
		boolean retry = true;
		thread.setRunning(false);
		// The join is retried after an interrupt so this never returns while the thread may still
		// draw on the surface being destroyed.
		while (retry) {
			try {
				thread.join(); //return after thread dies
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

}
