/*
 * Image view whose setVisibilityWithAlpha keeps alpha and clickability in step with visibility:
 * VISIBLE makes it opaque and clickable, while INVISIBLE, GONE or any other value makes it fully
 * transparent and unclickable.
 */
package work.module.surface;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PlayUtilView extends AppCompatImageView
{
	public PlayUtilView(Context context)
	{
		this(context, null);
	}

	public PlayUtilView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public PlayUtilView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setVisibilityWithAlpha(int visibility)
	{
		setVisibility(visibility);
		if (visibility == VISIBLE)
		{
			setAlpha(1f);
			setClickable(true);
		}
		else
		{
			setAlpha(0f);
			setClickable(false);
		}
	}
}
