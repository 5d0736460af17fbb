/*
 * Click callback that casts its argument to a View and performs no action, returning null as the
 * Unit value.
 */
package work.module.homepage;

import android.view.View;

import unnamed.Transformer;

class NoOpViewHandler implements Transformer
{
    final MainPageActivity activity;

    NoOpViewHandler(MainPageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o)
    {
        return onClick((View) o);
    }

    public kotlin.Unit onClick(View v)
    {
        return null;
    }
}
