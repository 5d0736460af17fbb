/*
 * Click callback for the main page. invoke casts its argument to a View, and onClick asks the
 * activity to show an interstitial with argument 0 whichever view was clicked.
 */
package work.module.homepage;

import android.view.View;

import unnamed.Transformer;

class MainPageClickHandler implements Transformer
{
    final MainPageActivity activity;

    MainPageClickHandler(MainPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object)
    {
        return onClick((View) object);
    }

    public kotlin.Unit onClick(View v)
    {
        activity.showInterstitial(0);
        return null;
    }
}
