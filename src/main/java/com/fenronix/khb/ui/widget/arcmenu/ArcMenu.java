/*
 * Builds a menu from an inflated layout: a hint area with an icon, and an ArcLayout that holds the
 * items added through addItem. Pressing the hint area rotates the icon and toggles the ArcLayout.
 * Clicking an item grows and fades it while the other items shrink and fade, swaps the hint icon
 * for the item's drawable and calls the caller's listener; when the clicked item's animation ends,
 * all animations are cleared and the ArcLayout is switched back. Optional XML attributes set the
 * arc angles, the minimum radius and the child size.
 */
package com.fenronix.khb.ui.widget.arcmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenronix.khb.R;

public class ArcMenu extends RelativeLayout {

  private ArcLayout mArcLayout;
  private ImageView mHintView;


  public ArcMenu(Context context) {
    super(context);
    init(context);
  }


  public ArcMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    // Runs after init because it configures mArcLayout, which init looks up.
    applyAttrs(attrs);
  }


  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.arc_menu, this);
    mArcLayout = (ArcLayout) findViewById(R.id.item_layout);
    ViewGroup mHintLayout = (ViewGroup) findViewById(R.id.control_layout);
    mHintLayout.setClickable(true);
    mHintLayout.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The icon animation is chosen from the state before switchState flips it, so an expanded
        // menu rotates the icon back from 45 to 0 degrees.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          mHintView.startAnimation(createHintSwitchAnimation(mArcLayout.isExpanded()));
          mArcLayout.switchState(true);
        }
        // Returning false leaves the event to the clickable layout's own handling.
        return false;
      }
    });
    // Assigned after the listener is set; the listener reads it only on a later touch.
    mHintView = (ImageView) findViewById(R.id.control_hint);
    mHintView.setImageResource(R.mipmap.ic_image_opter);
  }


  private void applyAttrs(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcMenu, 0, 0);
      // Without these attributes the arc runs from 270 to 360 degrees and the minimum radius is
      // 200 px.
      float fromDegrees = a.getFloat(R.styleable.ArcMenu_fromDegrees, 270f);
      float toDegrees = a.getFloat(R.styleable.ArcMenu_toDegrees, 360f);
      int radius = a.getDimensionPixelSize(R.styleable.ArcMenu_min_radius, 200);
      mArcLayout.setArc(fromDegrees, toDegrees);
      mArcLayout.setMinRadius(radius);
      int childSizeDefault = mArcLayout.getChildSize();
      // Falls back to the layout's current child size when the attribute is absent.
      int childSize = a.getDimensionPixelSize(R.styleable.ArcLayout_childSize, childSizeDefault);
      mArcLayout.setChildSize(childSize);
      a.recycle();
    }
  }


  public void addItem(View item, @DrawableRes final int resId, View.OnClickListener listener) {

    mArcLayout.addView(item);

    // The item's own click listener is replaced by a wrapper that animates first and then
    // delegates to listener.
    item.setOnClickListener(getItemClickListener(resId, listener));
  }


  private View.OnClickListener getItemClickListener(@DrawableRes final int resId, final View.OnClickListener listener) {
    return new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // Only the clicked item's animation gets an end listener; at 400 ms it outlasts the others
        // at 300 ms, so when it ends the rest have also finished.
        bindItemAnimation(view, true, 400).setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }


          @Override
          public void onAnimationEnd(Animation animation) {
            // Posting with no delay moves the cleanup out of the animation callback to a later
            // pass of the message queue.
            postDelayed(new Runnable() {
              @Override
              public void run() {
                itemDidDisappear(resId);
              }
            }, 0);
          }


          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });

        for (int index = 0, count = mArcLayout.getChildCount(); index < count; index++) {
          View item = mArcLayout.getChildAt(index);
          if (view != item) {
            bindItemAnimation(item, false, 300);
          }
        }

        mHintView.setImageResource(resId);
        // The animations were only attached with setAnimation; redrawing the layout is what starts
        // them on the items.
        mArcLayout.invalidate();
        mHintView.startAnimation(createHintSwitchAnimation(true));
        if (listener != null) {
          // Called right away, while the animations are still running, not when they end.
          listener.onClick(view);
        }
      }
    };
  }


  private Animation bindItemAnimation(final View child, final boolean scale, final long duration) {
    Animation animation = createItemDisapperAnimation(duration, scale);
    // Attaches rather than starts, so the animation begins on the redraw that the click handler
    // requests.
    child.setAnimation(animation);
    return animation;
  }


  private void itemDidDisappear(@DrawableRes final int resId) {
    for (int index = 0, count = mArcLayout.getChildCount(); index < count; index++) {
      View item = mArcLayout.getChildAt(index);
      // The animations keep their end state, so each must be cleared or the items would stay
      // scaled and invisible.
      item.clearAnimation();
    }
    mArcLayout.switchState(false);
  }


  private static Animation createItemDisapperAnimation(final long duration, final boolean scale) {
    AnimationSet animationSet = new AnimationSet(true);
    // With scale true the item grows to twice its size, with false it shrinks to nothing; both
    // pivot on its center while the alpha fades it out.
    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, scale ? 2f : 0f, 1.0f, scale ? 2f : 0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animationSet.addAnimation(scaleAnimation);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
    animationSet.addAnimation(alphaAnimation);
    animationSet.setDuration(duration);
    animationSet.setInterpolator(new DecelerateInterpolator());
    // Keeps the faded end state after the animation finishes, until itemDidDisappear clears it.
    animationSet.setFillAfter(true);
    return animationSet;
  }


  private static Animation createHintSwitchAnimation(final boolean expanded) {
    // With expanded true the icon rotates from 45 to 0 degrees, with false from 0 to 45, about its
    // center.
    Animation animation = new RotateAnimation(expanded ? 45 : 0, expanded ? 0 : 45,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setStartOffset(0);
    animation.setDuration(100);
    animation.setInterpolator(new DecelerateInterpolator());
    // Fill-after holds the icon at its final angle between toggles.
    animation.setFillAfter(true);
    return animation;
  }

}
