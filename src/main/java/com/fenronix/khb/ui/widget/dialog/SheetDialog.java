/*
 * Builds a bottom menu from an optional title, a divider, a list of rows and a separate cancel
 * row, all made in code. The constructors fill contents from strings or from given DialogMenuItem
 * objects, or take an outside adapter. onCreateView builds unstyled views, and setUiBeforeShow
 * then applies the current style fields, so chained setters must run before showing. Row taps are
 * forwarded to OnSheetItemClickL, and the cancel row dismisses the dialog. updateText and
 * upDateText edit one item in place and refresh the list.
 */
package com.fenronix.khb.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.khb.ui.widget.dialog.entity.DialogMenuItem;
import com.fenronix.khb.ui.widget.dialog.listener.OnSheetItemClickL;
import com.fenronix.khb.ui.widget.dialog.utils.CornerUtils;

import java.util.ArrayList;

/**
 * @说明 从下弹出的的对话框，默认带标题title<br>
 *       OnSheetItemClickL：点击监听器
 */
public class SheetDialog extends BottomBaseDialog {
	/**
	 * Fields ending in _DP or _SP, plus titleHeight, are sizes in dp or sp; they are stored raw
	 * and converted when setUiBeforeShow and getView style the views.
	 */
	private float cornerRadius_DP = 5;
	private int titleBgColor = Color.parseColor("#ddffffff");
	private String title = "提示";
	private float titleHeight = 48;
	private int titleTextColor = Color.parseColor("#8F8F8F");
	private float titleTextSize_SP = 17.5f;
	private int lvBgColor = Color.parseColor("#ddffffff");
	private int dividerColor = Color.parseColor("#D7D7D9");
	private float dividerHeight_DP = 0.8f;
	private int itemPressColor = Color.parseColor("#ffcccccc");
	private int itemTextColor = Color.parseColor("#44A2FF");
	/**
	 * Text colour of the cancel row only; list rows use each item's own colour.
	 */
	private int itemTextBottomColor = Color.parseColor("#FE5864");
	private float itemTextSize_SP = 17.5f;
	private float itemHeight_DP = 48;

	private TextView tv_title;
	private View v_line_title;
	private ListView lv;
	private TextView tv_cancel;

	/**
	 * When false, the title and its divider are hidden and the list background rounds all corners
	 * instead of only the bottom ones.
	 */
	private boolean isTitleShow = true;

	/**
	 * Feeds the built-in adapter; it stays empty when an outside adapter is supplied.
	 */
	private ArrayList<DialogMenuItem> contents = new ArrayList<DialogMenuItem>();
	/**
	 * Null until the first setUiBeforeShow, unless passed to the constructor.
	 */
	private BaseAdapter adapter;

	private OnSheetItemClickL onOperItemClickL;

	public void setOnOperItemClickL(OnSheetItemClickL onOperItemClickL) {
		this.onOperItemClickL = onOperItemClickL;
	}

	/**
	 * Each name becomes an item with the current itemTextColor and icon id 0, so no icon is shown;
	 * a null array throws NullPointerException in the loop.
	 */
	public SheetDialog(Context context, String[] operName_s, View animateView) {
		super(context, animateView, R.style.dialogTranslucent);
		contents = new ArrayList<DialogMenuItem>();
		for (String name : operName_s) {
			contents.add(new DialogMenuItem(name, itemTextColor, 0));
		}
		init();
	}

	/**
	 * addAll copies the references, so updateText and upDateText later change the caller's own
	 * DialogMenuItem objects.
	 */
	public SheetDialog(Context context, ArrayList<DialogMenuItem> operName_s,
			View animateView) {
		super(context, animateView);
		contents.addAll(operName_s);
		init();
	}

	/**
	 * contents stays empty here, so updateText and upDateText throw IndexOutOfBoundsException for
	 * any position.
	 */
	public SheetDialog(Context context, BaseAdapter adapter, View animateView) {
		super(context, animateView, 0);
		this.adapter = adapter;
		init();
	}

	private void init() {
		widthScale(0.95f);
	}

	@Override
	public View onCreateView() {

		// Only structure is built here; sizes, colours, text and listeners are applied in
		// setUiBeforeShow.
		LinearLayout ll_popup = new LinearLayout(context);
		ll_popup.setOrientation(LinearLayout.VERTICAL);
		ll_popup.setBackgroundColor(Color.TRANSPARENT);

		tv_title = new TextView(context);
		tv_title.setGravity(Gravity.CENTER);
		tv_title.setPadding(dp2px(10), dp2px(5), dp2px(10), dp2px(5));
		LinearLayout.LayoutParams params_tv_title = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params_tv_title.topMargin = dp2px(20f);
		ll_popup.addView(tv_title, params_tv_title);

		v_line_title = new View(context);
		ll_popup.addView(v_line_title);

		lv = new ListView(context);
		// Weight 1 lets the list give up height when its rows overflow, so the cancel row stays on
		// screen and the list scrolls.
		lv.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setFadingEdgeLength(0);
		lv.setVerticalScrollBarEnabled(false);
		// A transparent selector leaves press feedback to each row's own background.
		lv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		ll_popup.addView(lv);

		tv_cancel = new TextView(context);
		tv_cancel.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params_tv_cancle = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params_tv_cancle.topMargin = dp2px(7);
		params_tv_cancle.bottomMargin = dp2px(7);
		tv_cancel.setLayoutParams(params_tv_cancle);
		ll_popup.addView(tv_cancel);
		
		return ll_popup;
	}

	@Override
	public void setUiBeforeShow() {
		// One radius in pixels, shared by the title, the list, the cancel row and the rows.
		float x = dp2px(cornerRadius_DP);
		tv_title.setHeight(dp2px(titleHeight));
		// The title puts x on the first four radius entries, and the titled list below puts it on
		// the last four, so the two arrays mirror each other.
		tv_title.setBackgroundDrawable(CornerUtils.cornerDrawable(titleBgColor,
				new float[] { x, x, x, x, 0, 0, 0, 0 }));
		tv_title.setText(title);
		tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize_SP);
		tv_title.setTextColor(titleTextColor);
		// GONE removes the title from layout, so the list moves up.
		tv_title.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);

		v_line_title.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, dp2px(dividerHeight_DP)));
		v_line_title.setBackgroundColor(dividerColor);
		v_line_title.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);

		/** 取消按钮 */
		tv_cancel.setHeight(dp2px(itemHeight_DP));
		tv_cancel.setText(this.getContext().getString(R.string.cancel));
		tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
		tv_cancel.setTextColor(itemTextBottomColor);
		// Uses the same count-and-position form as untitled rows, treating the cancel row as a
		// one-row list at position 0.
		tv_cancel.setBackgroundDrawable(CornerUtils.listItemSelector(x, lvBgColor,
				itemPressColor, 1, 0));
		// Tapping cancel is the only action set here that closes the dialog.
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		/** 中间列表 */
		lv.setDivider(new ColorDrawable(dividerColor));
		lv.setDividerHeight(dp2px(dividerHeight_DP));
		if (isTitleShow) {
			lv.setBackgroundDrawable(CornerUtils.cornerDrawable(lvBgColor,
					new float[] { 0, 0, 0, 0, x, x, x, x }));
		}else {
			lv.setBackgroundDrawable(CornerUtils.cornerDrawable(lvBgColor, x));
		}

		// Built once and reused on later shows; an adapter from the constructor is kept.
		if (adapter == null) {
			adapter = new ListDialogAdapter();
		}
		lv.setAdapter(adapter);
		// Forwards the tap unchanged and leaves the dialog open; with no listener a tap does
		// nothing.
		lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
				if (onOperItemClickL != null) {
					onOperItemClickL.onItemClick(parent, view, position, id);
				}
			}
		});
	}

	/**
	 * Reads contents on every call. getItem returns null, so clicks should be resolved by
	 * position, and ids equal positions.
	 */
	private class ListDialogAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return contents.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is built on each call, so all of its state comes from the item at
			// position.
			int padding = dp2px(15);
			DialogMenuItem mDialogMenuItem = contents.get(position);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER_VERTICAL);

			ImageView ivIcon = new ImageView(context);
			ivIcon.setPadding(0, 0, padding, 0);
			layout.addView(ivIcon);

			TextView tvText = new TextView(context);
			tvText.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			tvText.setSingleLine(true);
			tvText.setGravity(Gravity.CENTER);
			tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
			tvText.setHeight(dp2px(itemHeight_DP));
			layout.addView(tvText);

			// 设置背景
			float x = dp2px(cornerRadius_DP);
			// With a title, only the last row gets the flag: for 3 items, position 2 equals 3 - 1
			// and gets true, while positions 0 and 1 get false.
			if (isTitleShow) {
				layout.setBackgroundDrawable(CornerUtils.listItemSelector(x,
						Color.TRANSPARENT, itemPressColor,
						position == contents.size() - 1));
			} else {
				// Without a title, the helper gets the item count and this position instead.
				layout.setBackgroundDrawable(CornerUtils.listItemSelector(x,
						Color.TRANSPARENT, itemPressColor, contents.size(),
						position));
			}

			// 填入数据
			ivIcon.setImageResource(mDialogMenuItem.resId);
			tvText.setText(mDialogMenuItem.operName);
			tvText.setTextColor(mDialogMenuItem.textColor);

			// 根据是否添加图标
			ivIcon.setVisibility(mDialogMenuItem.resId == 0 ? View.GONE
					: View.VISIBLE);
			return layout;
		}
		
	}

	/**
	 * 
	 * @param titleBgColor
	 *            标题背景色
	 */
	public SheetDialog titleBgColor(int titleBgColor) {
		// Each setter stores the value and returns this for chaining; the value is read when
		// setUiBeforeShow or getView next runs, so set it before showing.
		this.titleBgColor = titleBgColor;
		return this;
	}

	/**
	 * 
	 * @param title
	 *            标题内容
	 */
	public SheetDialog title(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 
	 * @param titleHeight
	 *            标题高度
	 */
	public SheetDialog titleHeight(float titleHeight) {
		this.titleHeight = titleHeight;
		return this;
	}

	/**
	 * 标题字体大小单位sp
	 * 
	 * @param titleTextSize_SP
	 *            标题字体大小单位sp
	 */
	public SheetDialog titleTextSize_SP(float titleTextSize_SP) {
		this.titleTextSize_SP = titleTextSize_SP;
		return this;
	}

	/**
	 * 标题字体颜色
	 * 
	 * @param titleTextColor
	 *            标题字体颜色
	 */
	public SheetDialog titleTextColor(int titleTextColor) {
		this.titleTextColor = titleTextColor;
		return this;
	}

	/**
	 * 标题是否可见 default true
	 * 
	 * @param isTitleShow
	 *            标题是否可见 default true
	 */
	public SheetDialog isTitleShow(boolean isTitleShow) {
		this.isTitleShow = isTitleShow;
		return this;
	}

	/**
	 * 列表背景色
	 * 
	 * @param lvBgColor
	 *            列表背景色
	 */
	public SheetDialog lvBgColor(int lvBgColor) {
		this.lvBgColor = lvBgColor;
		return this;
	}

	/**
	 * 圆角半径, 单位dp
	 * 
	 * @param cornerRadius_DP
	 *            圆角半径, 单位dp
	 */
	public SheetDialog cornerRadius(float cornerRadius_DP) {
		// Applies to the title, the list, the cancel row and the row press backgrounds; 0 gives
		// square corners.
		this.cornerRadius_DP = cornerRadius_DP;
		return this;
	}

	/**
	 * 分隔线颜色
	 * 
	 * @param dividerColor
	 *            分隔线颜色
	 */
	public SheetDialog dividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		return this;
	}

	/**
	 * 分隔线高度 单位dp
	 * 
	 * @param dividerHeight_DP
	 *            分隔线高度 单位dp
	 */
	public SheetDialog dividerHeight(float dividerHeight_DP) {
		// Used for both the line under the title and the dividers between rows.
		this.dividerHeight_DP = dividerHeight_DP;
		return this;
	}

	/**
	 * item 点击背景色
	 * 
	 * @param itemPressColor
	 *            item 点击背景色
	 */
	public SheetDialog itemPressColor(int itemPressColor) {
		this.itemPressColor = itemPressColor;
		return this;
	}

	/**
	 * item文字颜色
	 * 
	 * @param itemTextColor
	 *            item文字颜色
	 */
	public SheetDialog itemTextColor(int itemTextColor) {
		this.itemTextColor = itemTextColor;
		return this;
	}

	/**
	 * item文字大小 单位sp
	 * 
	 * @param itemTextSize_SP
	 *            item文字大小 单位sp
	 */
	public SheetDialog itemTextSize(float itemTextSize_SP) {
		this.itemTextSize_SP = itemTextSize_SP;
		return this;
	}

	/**
	 * item高度 单位dp
	 * 
	 * @param itemHeight_DP
	 *            高度大小 单位dp
	 */
	public SheetDialog itemHeight(float itemHeight_DP) {
		this.itemHeight_DP = itemHeight_DP;
		return this;
	}

	/** 更新某一项的值 */
	public void updateText(String operName, int position) {
		// position must be within contents, or ArrayList throws IndexOutOfBoundsException; before
		// the adapter exists, only the item changes, and the list shows it when it is built.
		contents.get(position).operName = operName;
		if (adapter != null) {
			 adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Same rules as updateText, applied to an item's text colour.
	 */
	public void upDateText(int textColor, int position) {
		contents.get(position).textColor = textColor;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
