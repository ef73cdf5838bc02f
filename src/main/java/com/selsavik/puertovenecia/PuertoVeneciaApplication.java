/*
 * Keeps app-wide state that the fragments share: a cache of analytics trackers and three model
 * slots (a Tienda, a list of Parking, a Servicio), each read and written through a getter and
 * setter. Fragments cast their activity's Application to this class and call saveScreenView or
 * saveEvent. Both methods go through getTracker, which builds APP_TRACKER on first use and reuses
 * it after that. Both also push queued hits out with dispatchLocalHits.
 */
package com.selsavik.puertovenecia;

import android.app.Application;

import com.selsavik.puertovenecia.model.Parking;
import com.selsavik.puertovenecia.model.Servicio;
import com.selsavik.puertovenecia.model.Tienda;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

public class PuertoVeneciaApplication extends Application {

	public enum TrackerName {
	    APP_TRACKER,
	    GLOBAL_TRACKER,
	  }
	/**
	 * Holds one tracker per TrackerName, filled lazily. It is read and written inside getTracker,
	 * which is synchronized.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
	
	/**
	 * On the first call for a name, this sets up the shared GoogleAnalytics instance (local
	 * dispatch period 0, verbose logging) and creates the tracker. APP_TRACKER is built from
	 * PROPERTY_ID, and every other name from the R.xml.global_tracker resource. The method is
	 * synchronized so that two threads missing the map at the same moment cannot each create a
	 * tracker.
	 */
	public synchronized Tracker getTracker(TrackerName trackerId) {
	    if (!mTrackers.containsKey(trackerId)) {

	      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
	      analytics.setLocalDispatchPeriod(0);
	      analytics.getLogger().setLogLevel(com.google.android.gms.analytics.Logger.LogLevel.VERBOSE);
	      Tracker t;
	      if (trackerId == TrackerName.APP_TRACKER) {
	        t = analytics.newTracker(PROPERTY_ID);
	      } else {
	        t = analytics.newTracker(R.xml.global_tracker);
	      }
	      mTrackers.put(trackerId, t);

	    }
	    return mTrackers.get(trackerId);
	  }
	
	public static int GENERAL_TRACKER = 0;
	private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
	
	
	private Tienda mTiendaApplication;
    /**
     * Starts as an empty list, so the getter returns a list rather than null until a setter passes
     * null.
     */
    private ArrayList<Parking> mParkingsApplication= new ArrayList<Parking>();
    private Servicio mServicioApplication;




    /* (non-Javadoc)
     * @see android.app.Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        
        
        
    }
    
    /* (non-Javadoc)
     * @see android.app.Application#onTerminate()
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
    

    public Tienda getmTiendaApplication() {
        return mTiendaApplication;
    }



    public void setmTiendaApplication(Tienda mTienda) {
        this.mTiendaApplication = mTienda;
    }


    public ArrayList<Parking>  getmParkingsApplication() {
        return mParkingsApplication;
    }



    public void setmParkingsApplication(
            ArrayList<Parking> mParkingsApplication) {
        // Stores the caller's list reference, so changes the caller later makes to that list show
        // through getmParkingsApplication.
        this.mParkingsApplication = mParkingsApplication;
    }

    public Servicio getmServicioApplication() {
        return mServicioApplication;
    }



    public void setmServicioApplication(
            Servicio mServicioApplication) {
        this.mServicioApplication = mServicioApplication;
    }

    
    public void saveScreenView(String screen){
	    // Get tracker.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
	  	Tracker t = this.getTracker(TrackerName.APP_TRACKER);

	  	// Set screen name.
	  	t.setScreenName(screen);

	  	// Send a screen view.
	  	t.send(new HitBuilders.AppViewBuilder().build());
	  	GoogleAnalytics.getInstance(this).dispatchLocalHits();
	 
    }
	
	/**
	 * Clears the screen name first, because a tracker keeps the name that saveScreenView set and
	 * would otherwise attach it to this event hit.
	 */
	public void saveEvent(String categoria, String accion, String label){
	    // Get tracker.
	    Tracker t = this.getTracker(TrackerName.APP_TRACKER);
	  	// Clear screen name.
	  	t.setScreenName(null);
	  	// Send an event.
	  	t.send(new HitBuilders.EventBuilder()
	    .setCategory(categoria)
	    .setAction(accion)
	    .setLabel(label)
	    .build());
	  	GoogleAnalytics.getInstance(this).dispatchLocalHits();
	  	
	}
}
