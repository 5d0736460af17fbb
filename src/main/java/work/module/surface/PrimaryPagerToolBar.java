/*
 * Toolbar layout that binds its title, back button and right-hand container from inflated children
 * and routes their clicks through one handler to a ToolBarListener. Back clicks become
 * onBackClick; views added through addRightView become onRightViewClick with their tag. The child
 * lookups happen in onFinishInflate, so the setters work only on an instance inflated from a
 * layout containing those ids.
 */
package work.module.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import daily.fitness.body.exercise.R;

public class PrimaryPagerToolBar extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;
    private ImageButton backButton;

    private LinearLayout rightContent;

    private ToolBarListener toolBarListener;

    public PrimaryPagerToolBar(Context context) {
        this(context, null);
    }

    public PrimaryPagerToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrimaryPagerToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Until inflation finishes these fields are null, and setTitle, setTitleColor or
        // addRightView would throw.
        titleView = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(this);
        rightContent = findViewById(R.id.toolbar_right_content);
    }

    /**
     * The tag is both the insert position in rightContent and the value passed to
     * onRightViewClick. It must be between 0 and the child count, or addView throws.
     */
    public void addRightView(View view, int tag) {
        // Tags are not renumbered when a view is inserted before others: adding at 0 twice leaves
        // the first view at position 1 with tag 0.
        rightContent.addView(view, tag);
        view.setTag(tag);
        view.setOnClickListener(this);
    }

    /**
     * Each view goes after the ones already added, so its tag, its position, tells it apart.
     */
    public void addRightView(View view) {
        addRightView(view, rightContent.getChildCount());
    }

    /**
     * Views added straight to this container get no tag or click listener, so their clicks never
     * reach the ToolBarListener.
     */
    public LinearLayout getRightContent() {
        return rightContent;
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setToolBarListener(ToolBarListener toolBarListener) {
        this.toolBarListener = toolBarListener;
    }

    @Override
    public void onClick(View v) {

        // Right views are told apart from the back button by having no id; a right view given its
        // own id matches neither case and its click is dropped.
        final int id = v.getId();

        switch (id) {
            case R.id.toolbar_back:
                if (toolBarListener != null) {
                    toolBarListener.onBackClick();
                }
                break;
            case View.NO_ID:
                // The tag set in addRightView is boxed as an Integer and unboxed here.
                int tag = (int) v.getTag();
                if (toolBarListener != null) {
                    toolBarListener.onRightViewClick(tag);
                }
                break;
        }
    }
}
