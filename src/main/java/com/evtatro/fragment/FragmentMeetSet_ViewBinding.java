/*
 * Connects the views of FragmentMeetSet by looking up each layout id in a given root view and
 * assigning the result to the matching field, and later releases them. The constructor fills all
 * eleven fields at once. unbind nulls those same fields and drops the target reference, and it may
 * run only once per instance.
 */
package com.evtatro.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoren.khb.R;

public class FragmentMeetSet_ViewBinding implements Unbinder {
  private FragmentMeetSet target;

  public FragmentMeetSet_ViewBinding(FragmentMeetSet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field text names the field in that error message.
    target.tvHard = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'tvHard'", TextView.class);
    target.radioall = Utils.findRequiredViewAsType(source, R.id.mMSOtherTranslateLayout, "field 'radioall'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.mMSMyselfTranslateLayout, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.mMSMyselfTranslateSwitch, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.mMSOtherSrcLayout, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.mMSOtherSrcTextSwitch, "field 'radioButton4'", RadioButton.class);
    target.radio_resolationall = Utils.findRequiredViewAsType(source, R.id.mMSSelectSubtitleShowWay, "field 'radio_resolationall'", RadioGroup.class);
    target.radio_resolationButton1 = Utils.findRequiredViewAsType(source, R.id.mMSOtherTranslateTextSwitch, "field 'radio_resolationButton1'", RadioButton.class);
    target.radio_resolationButton2 = Utils.findRequiredViewAsType(source, R.id.mMSSaveShorthandSwitch, "field 'radio_resolationButton2'", RadioButton.class);
    target.radio_resolationButton3 = Utils.findRequiredViewAsType(source, R.id.mMSSelectSelfLanguage, "field 'radio_resolationButton3'", RadioButton.class);
    target.radio_resolationButton4 = Utils.findRequiredViewAsType(source, R.id.mMSSelectSelfTranslateLanguage, "field 'radio_resolationButton4'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FragmentMeetSet target = this.target;
    // A second call finds target already null and throws, so a double release is reported rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call to unbind hits the check above.
    this.target = null;

    // After these assignments the fragment holds no references into the view tree; code touching
    // these fields afterwards gets NullPointerException.
    target.tvHard = null;
    target.radioall = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radio_resolationall = null;
    target.radio_resolationButton1 = null;
    target.radio_resolationButton2 = null;
    target.radio_resolationButton3 = null;
    target.radio_resolationButton4 = null;
  }
}
