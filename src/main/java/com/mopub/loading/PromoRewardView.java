/*
 * Reward-style ad view whose layout and behaviour depend on variant. Variants 1 and 2 inflate
 * their own layouts and play a Lottie animation whose progress drives the counter text. Any other
 * variant shows the placeholder layout and lists five icons for a delayed ViewCyclerTask. It then
 * runs a six-second CounterTimer and moves the gift image along a track. When the countdown ends,
 * a random text is shown and the gift move hands off to ShowAnimationListener.
 */
package com.mopub.loading;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;
import com.core.StringDecoder;
import com.mopub.mobileads.ScreenUtils;
import com.calleto.android.DebugLog;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class PromoRewardView extends BaseAdView {
    private RelativeLayout contentLayout;
    private RelativeLayout placeholderLayout;
    private RelativeLayout tapLayout;
    private LottieAnimationView lottieView;

    ImageView giftImage;
    ImageView flipImage;

    private ImageView iconFirst;
    private ImageView iconSecond;
    private ImageView iconThird;
    private ImageView iconFourth;
    private ImageView iconFifth;
    private CountDownTimer countdownTimer;

    public PromoRewardView(@NonNull Context context) {
        super(context);
    }

    TextView countText;
    AtomicInteger clickCount = new AtomicInteger(0);
    /**
     * Raised by CounterTimer on each tick and reset to 0 when it finishes.
     */
    int tickCount = 0;
    /**
     * Set by RewardProgressUpdateListener so the random text is shown once rather than on every
     * later frame.
     */
    boolean randomTextShown = false;



    /**
     * Animates two properties of the gift image from its current x and y to x minus 50 and y plus
     * 50 over 600 ms. The end is handed to ShowAnimationListener. CounterTimer calls this when the
     * countdown finishes.
     */
    final void startMoveAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(giftImage, StringDecoder.decode(""), giftImage.getX(), giftImage.getX()-50);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(giftImage, StringDecoder.decode(""), giftImage.getY(), giftImage.getY() + 50);
        animatorSet.setDuration(600);
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.start();
        animatorSet.addListener(new ShowAnimationListener(this));
    }

    /**
     * Collects the five icons in order, first to fifth, for ViewCyclerTask and creates ready as
     * true. It then posts the task to the base view's handler to run after one second. ready is
     * only created here, on the placeholder path.
     */
    private void setupIcons() {
        iconList = new ArrayList<>();
        iconList.add(iconFirst);
        iconList.add(iconSecond);
        iconList.add(iconThird);
        iconList.add(iconFourth);
        iconList.add(iconFifth);
        ready = new AtomicBoolean(true);
        handler.postDelayed(new ViewCyclerTask(this), 1000);
    }

    /**
     * Forces the content layout visible and the placeholder hidden, then plays the given animation
     * once from the given image folder. Progress is reported to RewardProgressUpdateListener.
     */
    private void playLottie(String anim, String imagePath) {
        if (contentLayout.getVisibility() != View.VISIBLE) {
            contentLayout.setVisibility(View.VISIBLE);
            placeholderLayout.setVisibility(View.GONE);
        }

        lottieView.setAnimation(anim);
        lottieView.loop(false);
        lottieView.setImageAssetsFolder(imagePath);
        lottieView.playAnimation();
        lottieView.addAnimatorUpdateListener(new RewardProgressUpdateListener(this));
    }


    AnimatorSet animatorSet;
    ArrayList<View> iconList;
    AtomicBoolean ready;
    int trackWidth, trackHeight;

    /**
     * Returns the negated measured width of the icon, then curve plus gap plus that width. For a
     * 40 px icon, curve 10 and gap 5 the result is {-40, 55}. The icon must already be measured.
     */
    final int[] computeOffsets(View icon, int curve, int gap) {
        int[] offsets = new int[2];
        int offsetY = curve + gap + icon.getMeasuredWidth();
        offsets[0] = -icon.getMeasuredWidth();
        offsets[1] = offsetY;
        return offsets;
    }

    /**
     * Must run after the variant layout is added, since every lookup is inside it. The final
     * switch shows the placeholder only for variant 0. For variant 3, content is shown here and
     * then swapped back by showPlaceholder.
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.FMJCoc);
        lottieView = findViewById(R.id.bQ2uDN);

        placeholderLayout = findViewById(R.id.RnbByE);
        tapLayout = findViewById(R.id.sroGhu);
        giftImage = findViewById(R.id.GIiaXw);
        flipImage = findViewById(R.id.EnFf3d);
        iconSecond = findViewById(R.id.HgYaWr);
        iconThird = findViewById(R.id.eKAKCj);
        iconFourth = findViewById(R.id.ihdNwE);
        iconFifth = findViewById(R.id.v6bEwE);
        iconFirst = findViewById(R.id.sjugNN);
        countText = findViewById(R.id.yQqxYc);

        tapLayout.setOnClickListener(new ShowOverlayClickListener(this));

        findViewById(R.id.TzdzGq).setOnClickListener(new TapClickListener(this));
        findViewById(R.id.rbEy9Y).setOnClickListener(new ToggleOverlayClickListener(this));

        closeView = findViewById(R.id.oQTi);
        closeView.setOnClickListener(new PromoClickListener(this));

        adViewContainer = findViewById(R.id.X7Jtfr);

        if (variant == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            placeholderLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void animateTrack() {
        giftImage.setVisibility(View.VISIBLE);

        // The track is the screen width less 32 dp across and 204 dp high.
        trackWidth = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dpToPx(getContext(), 32);
        trackHeight = ScreenUtils.dpToPx(getContext(), 204);
        AnimatorSet animatorSet = new AnimatorSet();
        // At density 3 on a 1080 px screen, 32 dp is 96 px, so trackWidth is 984 and trackHeight
        // is 612. endX is 396, endY is 210 and startX is 90. The first property moves from 90 to
        // 396 and the second from 612 to 210.
        int endX = trackWidth / 2 - ScreenUtils.dpToPx(getContext(), 32);

        int endY = trackHeight / 2 - ScreenUtils.dpToPx(getContext(), 32);

        int startXOffset = trackWidth / 2 - ScreenUtils.dpToPx(getContext(), 32);

        int startX = startXOffset - trackHeight / 2;

        animatorSet.setDuration(500);
        ObjectAnimator move1 = ObjectAnimator.ofFloat(giftImage, StringDecoder.decode(""), startX, endX);
        ObjectAnimator move2 = ObjectAnimator.ofFloat(giftImage, StringDecoder.decode(""), trackHeight, endY);

        animatorSet.play(move1).with(move2);
        animatorSet.start();

        animatorSet.addListener(new ShakeAnimationListener(this));
    }

    /**
     * Variants 1 and 2 pick their animation pair and play it. Any other value, 0 included, takes
     * the placeholder path and returns without Lottie.
     */
    private void playStateAnimation() {
        String anim;
        String image;
        switch (variant) {
            case 1:
                anim = StringDecoder.decode("");
                image = StringDecoder.decode("");
                break;
            case 2:
                anim = StringDecoder.decode("");
                image = StringDecoder.decode("");
                break;
            default:
                showPlaceholder();
                return;
        }
        playLottie(anim, image);
    }

    private void startCountdown() {
        // Six seconds with a 60 ms interval, so CounterTimer ticks about 100 times.
        countdownTimer = new CounterTimer(this, 6 * 1000, 60);
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    final void showRandomText() {
        Random random = new Random();
        // The number shown ranges from 10 to 29: nextInt(20) yields 0 to 19, plus 10.
        countText.setText(String.format(getResources().getString(R.string.drXS2), (random.nextInt(20) + 10)) + StringDecoder.decode(""));
    }

    /**
     * Forces the placeholder visible in case bindViews showed content, then starts the icons and
     * timer before the track animation.
     */
    private void showPlaceholder() {
        if (placeholderLayout.getVisibility() != View.VISIBLE) {
            placeholderLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
        setupIcons();
        startCountdown();
        animateTrack();
    }


    @Override
    protected void initView() {
        super.initView();
        DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + variant);
        // variant is read here and in loadVariant, so it must be set before initView runs.
        addView(LayoutInflater.from(getContext()).inflate(loadVariant(), this, false));
        bindViews();
        playStateAnimation();
    }

    protected int loadVariant() {
        switch (variant) {
            case 1:
                return R.layout.hdtkjb;
            case 2:
                return R.layout.f5wjuh;
            default:
                return R.layout.zz3rf;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops CounterTimer from updating text or starting animations after detachment. On the
        // Lottie variants no timer is created, so this is skipped.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

}
