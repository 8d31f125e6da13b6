package com.tormevel.ForeursValdOr;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import org.apache.cordova.DroidGap;

public class TormeVel extends DroidGap {
	
	// base size of the application
	protected float ORIG_APP_W = 320;
	protected float ORIG_APP_H = 480;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setIntegerProperty("splashscreen", R.drawable.splash);
        
        // Milliseconds, so the page gets two minutes to load.
        this.setIntegerProperty("loadUrlTimeoutValue", 120000);
        // The second argument keeps the splash screen up for 3000 ms.
        super.loadUrl("file:///android_asset/www/Foreurs.html", 3000);
        
        
        //--------------------------------
        //  html viewing window adjustment
        //--------------------------------
        
        appView.setBackgroundColor(0x00000000);
        appView.setHorizontalScrollBarEnabled(false);
        appView.setHorizontalScrollbarOverlay(false);
        appView.setVerticalScrollBarEnabled(false);
        appView.setVerticalScrollbarOverlay(false);
        
     // determine the screen current width and height
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		double displaySizeW = display.getWidth();
		double displaySizeH = display.getHeight();

		double defaultMeasure, screenMeasure;
		
		defaultMeasure = ORIG_APP_W;
		screenMeasure = displaySizeW;
		
		// compute the ratio and then the percentage
		double ratioW = ( screenMeasure / defaultMeasure ) * 100f;

		// apply the ceil function
		ratioW = Math.ceil(ratioW);

		defaultMeasure = ORIG_APP_H;
		screenMeasure = displaySizeH;
		
		// Rounding up can let the content overshoot the screen by under one percent.
		double ratioH = ( screenMeasure / defaultMeasure ) * 100f;

		// apply the ceil function
		ratioH = Math.ceil(ratioH);
		
		// special case: a 320px high screen leaves 20px out of the height ratio
		if(displaySizeH == 320)
			ratioH = Math.ceil(((displaySizeH - 20) / defaultMeasure) * 100);

		// determine the new ratio to apply
		double appliedRatio = (ratioW < ratioH) ? ratioW : ratioH;
		
		// init some attributes
		appView.getSettings().setBuiltInZoomControls(false);
		appView.getSettings().setSupportZoom(false);
		// setInitialScale takes a percentage; the smaller ratio keeps the whole 320x480 layout on
		// screen, e.g. 720x1280 gives 225 and 267, so 225 applies.
		appView.setInitialScale((int) appliedRatio);
    }
}
