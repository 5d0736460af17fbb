/*
 * Edit text that keeps text-editing menus and handles from appearing: it installs a custom
 * selection action-mode callback, turns off long click, adds a touch listener and reports
 * suggestions as disabled. On each touch down it also uses reflection to turn off the insertion
 * handle before normal touch handling runs.
 */
package work.module.surface;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

public class MenuHideEditText extends AppCompatEditText
{
	private final Context hostContext;

	public MenuHideEditText(Context context)
	{
		super(context);
		hostContext = context;
		setupTouchBehavior();
	}

	public MenuHideEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		hostContext = context;
		setupTouchBehavior();
	}

	public MenuHideEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		hostContext = context;
		setupTouchBehavior();
	}

	private void setupTouchBehavior()
	{
		setCustomSelectionActionModeCallback(new SelectionActionCallback(this));
		setLongClickable(false);

		setOnTouchListener(new FocusClearTouchListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			Log.d("Msc", "Change Text Input");
			// Runs before super so the flag is already off when this touch is handled.
			disableInsertionController();
		}
		return super.onTouchEvent(event);
	}

	// Turns off the insertion handle through the hidden Editor field
	private void disableInsertionController()
	{
		// Any lookup or access failure is swallowed, leaving an ordinary edit text whose insertion
		// handle stays enabled.
		try
		{
			Field editorField = TextView.class.getDeclaredField("mEditor");
			editorField.setAccessible(true);
			Object editor = editorField.get(this);

			Field controllerField = Class.forName("android.widget.Editor")
			                             .getDeclaredField("mInsertionControllerEnabled");
			controllerField.setAccessible(true);
			controllerField.set(editor, false);
		} catch (Exception e)
		{
		}
	}

	@Override
	public boolean isSuggestionsEnabled()
	{
		// Returning false keeps TextView from offering spelling suggestions.
		return false;
	}
}
