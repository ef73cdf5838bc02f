/*
 * Shows banners as swipeable pages with a page indicator. The first view fetches the banner list
 * from a web service and keeps each entry's archivo name in urlImages. loadImages then builds one
 * empty page per name but fills only the first two. As the user swipes, SwipeImageLoader loads the
 * page ahead and empties the page two steps behind. The instance is retained, so urlImages
 * outlives rotation and later views rebuild the pages from the list without a new request.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.constants.Constants;
import com.selsavik.puertovenecia.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

public class BannersFragment extends SherlockFragment{
	
	int[] images;
	/**
	 * Banner file names in response order, where page i shows entry i. The request callback fills
	 * it and nothing clears it.
	 */
	ArrayList<String> urlImages = new ArrayList<String>();
	
	PageControl mPageControl;
	SwipeView mSwipeView;
	LinearLayout container;
	ProgressBar progress;
    private AQuery aq;
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Retaining the instance keeps urlImages, which is what lets onCreateView skip the request
		// after a configuration change.
		setRetainInstance(true);
  	  aq = new AQuery(getActivity());

	}
	
	  @Override
	  public void onActivityCreated(Bundle savedInstanceState){
	  	super.onActivityCreated(savedInstanceState);
	  	// aq is bound to the activity, so this hides a view in the activity's layout, not in this
	  	// fragment's.
	  	aq.id(R.id.filter_categories).invisible();
	  }
	
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container1,
            Bundle savedInstanceState) {
        // A retained instance outlives its activity: aq is bound again to the current one.
        aq = new AQuery(getActivity());
        ((PuertoVeneciaApplication)this.getActivity().getApplication()).saveScreenView("Portada");
        View v = inflater.inflate(R.layout.banners, null);
        progress = (ProgressBar) v.findViewById(R.id.banner_progress);
        container = (LinearLayout) v.findViewById(R.id.banner_container);
        mPageControl = (PageControl) v.findViewById(R.id.page_control);
    	mSwipeView = (SwipeView) v.findViewById(R.id.swipe_view);
        container.setVisibility(View.VISIBLE);
		// An empty list means there are no names yet, either because nothing was fetched or
		// because the response held none. In both cases this view requests the list again.
		if(urlImages.isEmpty()) {
			container.setVisibility(View.INVISIBLE);
			progress.setVisibility(View.VISIBLE);
			
	    	// Constants.CACHE_EXPIRE is passed as the cache expiry, so AQuery may answer from a
	    	// cached copy instead of the network.
	    	aq.ajax("http://serviciosweb.mall.example/index.php/api/sw_rest/banners", JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {
	
				public void callback(String url, JSONObject json, AjaxStatus status) {
					// json is null when the request fails. loadImages and animate_loading still
					// run below, so the spinner goes away and the pager shows with no pages.
					if (json!=null)
					{
							// A JSONException ends the loop early but keeps the names added before
							// it.
							try{
								JSONArray arrayJson = json.getJSONArray("banners");
								for(int index = 0;index<arrayJson.length();index++){
									JSONObject jsonBanner = (JSONObject) arrayJson.get(index);
									// Entries without archivo are skipped, so page i matches the
									// i-th named entry, not the i-th array element. For example,
									// with three entries where the second lacks archivo, there are
									// two pages.
									if(jsonBanner.has("archivo"))
										urlImages.add(jsonBanner.getString("archivo"));
								}
							}
							catch (JSONException error)
							{
							}
		
					}
	
					loadImages();
					animate_loading();
	
				}
	    	});
		}
		else {
			loadImages();
		}
		
       return v;
    }
    
    
    
    /**
     * Adds one empty FrameLayout per name, so the page count equals urlImages.size(), then fills
     * only pages 0 and 1. SwipeImageLoader counts on these two being loaded when swiping starts.
     * With five names, pages 2 to 4 stay empty until a swipe makes them the next page.
     */
    private void loadImages() {
		
		
		
		for(int i=0;i<urlImages.size();i++) {
			mSwipeView.addView(new FrameLayout(getActivity()));
		}
    	 // Page 0 gets a spinner and then the image view, which is drawn above it because later
    	 // children of a FrameLayout are drawn over earlier ones.
    	 if(urlImages.size()>0) {
			ImageView image = new ImageView(getActivity());            
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    	    image.setScaleType(ScaleType.FIT_XY);   
    	    image.setAdjustViewBounds(true);
    	    // The splash drawable shows until AQuery replaces it with the downloaded banner.
    	    image.setImageResource(R.drawable.splash);

    	  //loading image
      		ProgressBar progress = new ProgressBar(getActivity());
            progress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
      	    
    		((FrameLayout) mSwipeView.getChildContainer().getChildAt(0)).addView(progress);
            ((FrameLayout) mSwipeView.getChildContainer().getChildAt(0)).addView(image);

			// The arguments are: memory cache on, file cache on, target width 0 (no downsampling),
			// no fallback image, no preset, and a fade-in. The URL is the fixed resize prefix
			// followed by the banner's file name.
			aq.id(image).progress(progress).image("http://www.mall.example/files/images/resize/640x734_crop_"+urlImages.get(0),true,true,0,0, null, AQuery.FADE_IN);

		}	
    	// Runs only with two or more names; with a single banner, only page 0 is filled.
    	if(urlImages.size()>1) {
			ImageView image = new ImageView(getActivity());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    	    image.setScaleType(ScaleType.FIT_XY);                    
    	    image.setAdjustViewBounds(true);
    	    image.setImageResource(R.drawable.splash);

    	  //loading image
      		ProgressBar progress = new ProgressBar(getActivity());
            progress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
      	    
    		((FrameLayout) mSwipeView.getChildContainer().getChildAt(1)).addView(progress);
            ((FrameLayout) mSwipeView.getChildContainer().getChildAt(1)).addView(image);

			aq.id(image).progress(progress).image("http://www.mall.example/files/images/resize/640x734_crop_"+urlImages.get(1),true,true,0,0, null, AQuery.FADE_IN);

		        
		}
		
       
        SwipeImageLoader mSwipeImageLoader = new SwipeImageLoader();
		

        // The listener is set after every page exists, because page changes index into the
        // children added above.
        mSwipeView.setOnPageChangedListener(mSwipeImageLoader);
        mSwipeView.setPageControl(mPageControl);
    }
    
    /**
     * Fades the spinner out while fading the page container in. It is called from the request
     * callback after the pages are built.
     */
    public void animate_loading(){
		Animation fadeOut = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fade_out);
         
        // Fade in
        Animation fadeIn = AnimationUtils.loadAnimation(this.getActivity(), R.anim.fade_in);
         
        // After fade out end then start next fade in
        fadeOut.setAnimationListener(
            new Animation.AnimationListener()
            {
                public void onAnimationEnd(Animation animation){
                    // The fade does not change visibility by itself, so the spinner is set to GONE
                    // when the fade ends. This keeps it from showing again and frees its space.
                    progress.setVisibility(View.GONE);
                }
                public void onAnimationRepeat(Animation animation){ }
                public void onAnimationStart(Animation animation){ }
            }
        );
            // Start fade out animation
        progress.startAnimation(fadeOut);

    	// onCreateView left the container INVISIBLE during the request, so it is made visible
    	// before the fade-in starts.
    	container.setVisibility(View.VISIBLE);
        container.startAnimation(fadeIn);
             
    }

    /**
     * Keeps a window of loaded pages around the current one. On each page change it fills the
     * neighbour in the direction of travel and empties the page two steps behind.
     */
    private class SwipeImageLoader implements SwipeView.OnPageChangedListener {

        public SwipeImageLoader() {
           
            
        	
        }

        @Override
		public void onPageChanged(int oldPage, int newPage) {
            

        	
	            // A forward move loads newPage+1 unless newPage is the last page, then clears
	            // oldPage-1 unless oldPage is 0. For example, with five pages and a move from 1 to
	            // 2, page 3 is loaded and page 0 cleared, leaving pages 1, 2 and 3 filled.
	            if (newPage > oldPage) {
	            	//charge next image
	            	if(newPage!=mSwipeView.getPageCount()-1) {
	            		// Unlike loadImages, no splash placeholder is set here, so only the
	            		// spinner shows until the banner arrives.
	            		ImageView newImage = new ImageView(getActivity());
			            newImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			    	    newImage.setScaleType(ScaleType.FIT_XY);                    
			    	    newImage.setAdjustViewBounds(true);

	            	  //loading image
	              		ProgressBar progress = new ProgressBar(getActivity());
	                    progress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	              	    
                		((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage+1)).addView(progress);
			            ((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage+1)).addView(newImage);

		    			aq.id(newImage).progress(progress).image("http://www.mall.example/files/images/resize/640x734_crop_"+urlImages.get(newPage+1),true,true,0,0, null, AQuery.FADE_IN);

	        			
	            	}
	            	// oldPage-1 is two pages behind newPage. Page 0 has no page before it, so
	            	// nothing is cleared when leaving it.
	            	if(oldPage!=0) {
	            		
	            		//elimino view oldPage-1
				        ((FrameLayout) mSwipeView.getChildContainer().getChildAt(oldPage-1)).removeAllViews();
	            	}
	            		
	            	

	            }
	            else {
	            	//charge before image
	            	if(newPage!=0) {
	            		
	            		// A backward move loads newPage-1 here, then below clears oldPage+1 unless
	            		// oldPage is the last page. For example, with five pages and a move from 2
	            		// to 1, page 0 is loaded and page 3 cleared.
	            		ImageView newImage = new ImageView(getActivity());
			            newImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			    	    newImage.setScaleType(ScaleType.FIT_XY);                    

			    	    newImage.setAdjustViewBounds(true);

	            	  //loading image
	              		ProgressBar progress = new ProgressBar(getActivity());
	                    progress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	              	    
                		((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage-1)).addView(progress);
			            ((FrameLayout) mSwipeView.getChildContainer().getChildAt(newPage-1)).addView(newImage);

		    			aq.id(newImage).progress(progress).image("http://www.mall.example/files/images/resize/640x734_crop_"+urlImages.get(newPage-1),true,true,0,0, null, AQuery.FADE_IN);

	            	}
	            	//elimino view oldPage+1
	            	if(oldPage!=mSwipeView.getPageCount()-1)
	            		((FrameLayout) mSwipeView.getChildContainer().getChildAt(oldPage+1)).removeAllViews();

        			
	            	
	            }
        }

        

    }
    
    
    
}
