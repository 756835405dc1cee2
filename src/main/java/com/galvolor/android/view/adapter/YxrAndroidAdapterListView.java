/*
 * Builds the Android view for each row of a list from a list-view model. The row's data map
 * supplies up to five values, keyed NORTH, WEST, CENTER, EAST and SOUTH. Each value is written
 * into the matching slot view model, and that model is then turned into an Android view. The
 * model's listFormat picks one of four arrangements for these slot views, and spacer views around
 * the result apply the model's padding. A slot view without its own click action gets an id
 * computed from its row and slot, which the radio handler uses to find the same slot in other
 * rows, and radio and check-box clicks record values in the shared listUuid string.
 */
package com.galvolor.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.IYxrAndroidView;
import com.galvolor.android.view.YxrAndroidViewUtil;
import com.galvolor.android.view.complex.swing.YxrAndroidListView;
import com.galvolor.permanent.AYxrPermanentObject;
import com.galvolor.permanent.YxrPermanentMap;
import com.galvolor.permanent.YxrPermanentString;
import com.galvolor.permanent.YxrPermanentTableForm;
import com.galvolor.permanent.YxrPermanentView;
import com.galvolor.permanent.YxrPermanentViewComponentImage;
import com.galvolor.permanent.YxrPermanentViewComponentLabel;
import com.galvolor.permanent.YxrPermanentViewComponentListView;
import com.galvolor.size.YxrRectangle;

import java.util.List;

/**
 * getItem and getCount are not defined here and come from the superclass, which holds the list
 * passed to the constructor; getView is called once per row index.
 */
public class YxrAndroidAdapterListView extends YxrAndroidAdapter {

	/**
	 * Base of this adapter's id scheme: a slot's id is this base plus viewIdScale per row plus the
	 * slot index, and clickRadioSelect subtracts the base again to recover the slot.
	 */
	protected int adapterViewId = AYxrAndroidView.getAndroidViewId();
	/**
	 * Id stride between rows: row r, slot s gets adapterViewId + 1000 * r + s, so for row 2, slot
	 * 3 the id is the base plus 2003, and taking the remainder by 1000 gives back slot 3; this
	 * works because slot indexes run only from 0 to 4.
	 */
	protected int viewIdScale = 1000;
	
	/**
	 * Row template holding the five slot models, listFormat and padding; when it is null, getView
	 * renders each row through getNoListView instead.
	 */
	protected YxrPermanentViewComponentListView listView;
	/**
	 * Handed to YxrAndroidViewUtil.getAndroidView with every slot model when its Android view is
	 * built.
	 */
	protected YxrPermanentTableForm workForm;
	/**
	 * Selection written by the click handlers: a radio click stores one value (null if the row had
	 * none), while check-box clicks keep a comma-separated list in the same object.
	 */
	protected YxrPermanentString listUuid;
	/**
	 * Searched by id in clickRadioSelect to reach the radio buttons shown in other rows.
	 */
	protected YxrAndroidListView parentView;
	
	/**
	 * Per-slot fallback values, all starting empty; a non-label slot whose row value is missing or
	 * empty gets this same object, so every such row shares one instance per slot.
	 */
	protected YxrPermanentString northViewValue;
	protected YxrPermanentString westViewValue;
	protected YxrPermanentString centerViewValue;
	protected YxrPermanentString eastViewValue;
	protected YxrPermanentString southViewValue;
	
	/**
	 * dataList must hold YxrPermanentMap items, because getView casts each item to that type;
	 * listView may be null, which selects the plain text rendering.
	 */
	public YxrAndroidAdapterListView(List dataList, YxrPermanentViewComponentListView listView,
			YxrPermanentTableForm workForm, YxrPermanentString listUuid, YxrAndroidListView parentView) {
		
		super(dataList);
		this.listView = listView;
		this.workForm = workForm;
		this.listUuid = listUuid;
		this.parentView = parentView;
		
		this.northViewValue = new YxrPermanentString("");
		this.westViewValue = new YxrPermanentString("");
		this.centerViewValue = new YxrPermanentString("");
		this.eastViewValue = new YxrPermanentString("");
		this.southViewValue = new YxrPermanentString("");
	}

	/**
	 * A new view tree is built on every call. The method computes the row's id base and returns
	 * the plain fallback when there is no template. Otherwise it fills each slot model from the
	 * row, builds the slot views, arranges them by listFormat and wraps the result in padding
	 * spacers.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public View getView(final int index, View view, ViewGroup viewGroup) {
		
		final Context context = viewGroup.getContext();
		// The cast throws ClassCastException if an item in the adapter's list is not a
		// YxrPermanentMap.
		YxrPermanentMap dataMap = (YxrPermanentMap) getItem(index);

		// Base id for this row: row 4 gets adapterViewId + 4000, and its slots later get base +
		// 4000 through base + 4004.
		int curViewId = adapterViewId + viewIdScale * index;
		
		if(listView != null) {
			
			// rowHeight is the size hint for every slot view, and scaled by 1.3 it is also the
			// minimum height of the padded row.
			int rowHeight = YxrAndroidUIManager.getInstance().getDefaultRowHeight();
			
			// Index order 0..4 is north, west, center, east, south; the three parallel arrays, the
			// id suffix and every layout method below use this order.
			final YxrPermanentView[] viewModelArr = new YxrPermanentView[5];
			viewModelArr[0] = listView.northViewModel;
			viewModelArr[1] = listView.westViewModel;
			viewModelArr[2] = listView.centerViewModel;
			viewModelArr[3] = listView.eastViewModel;
			viewModelArr[4] = listView.southViewModel;
			
			// Keys into the row's data map, paired with the slot models by index.
			final YxrPermanentString[] viewKeyArr = new YxrPermanentString[5];
			viewKeyArr[0] = new YxrPermanentString("NORTH");
			viewKeyArr[1] = new YxrPermanentString("WEST");
			viewKeyArr[2] = new YxrPermanentString("CENTER");
			viewKeyArr[3] = new YxrPermanentString("EAST");
			viewKeyArr[4] = new YxrPermanentString("SOUTH");
			
			final YxrPermanentString[] viewValueArr = new YxrPermanentString[5];
			viewValueArr[0] = northViewValue;
			viewValueArr[1] = westViewValue;
			viewValueArr[2] = centerViewValue;
			viewValueArr[3] = eastViewValue;
			viewValueArr[4] = southViewValue;
			
			// Slots without a model stay null in androidView, and each layout method checks for
			// null before placing a slot.
			View[] androidView = new View[viewModelArr.length];
			for(int i=0; i<viewModelArr.length; i++) {
				
				// The slot models belong to listView and are shared by all rows, so each call
				// overwrites their values before building from them.
				if(viewModelArr[i] != null) {
					
					// Raw row value for this slot; null when the row has no entry for the key.
					AYxrPermanentObject viewValue = (AYxrPermanentObject) dataMap.elementValue.get(viewKeyArr[i]);
					if(viewModelArr[i] instanceof YxrPermanentViewComponentLabel) {
						YxrPermanentViewComponentLabel viewModelLabel = (YxrPermanentViewComponentLabel) viewModelArr[i];
						// An unlocked label is updated in place through elementValue, so a row
						// without a value clears the text to "" instead of keeping the previous
						// row's text.
						if(! viewModelLabel.txtLockChange.getBooleanValue()) {
							//锁住修改的情况下, 不要修改标签值
							viewModelArr[i].viewValue.elementValue = viewValue == null ? "" : viewValue.toString();
						}
					} else {
						// Other components receive a new string only for a non-empty value; for an
						// image component the same text also becomes backImageName.
						if(viewValue != null && viewValue.toString().length() > 0) {
							viewModelArr[i].viewValue = new YxrPermanentString(viewValue.toString());
							if(viewModelArr[i] instanceof YxrPermanentViewComponentImage) {
								viewModelArr[i].backImageName = new YxrPermanentString(viewValue.toString());
							}
						} else {
							// Missing or empty value: the slot falls back to this adapter's shared
							// empty-string object for that slot.
							viewModelArr[i].viewValue = viewValueArr[i];
						}
					}
					
					// The view must be built right after the model is filled, because the next
					// getView call rewrites the same shared model.
					final IYxrAndroidView viewInfo = YxrAndroidViewUtil.getAndroidView(viewModelArr[i], workForm);
					androidView[i] = viewInfo.getAndroidView(new YxrRectangle(0, 0, rowHeight, rowHeight));
					
					// A slot with no action unit becomes passive, so it does not take focus or
					// taps inside the row, and it receives the row-slot id that clickRadioSelect
					// later searches for. A slot with an action unit keeps whatever id the builder
					// gave it.
					boolean defineActionUnit = viewModelArr[i].clickAction.defineActionUnit();
					if(! defineActionUnit) {
						androidView[i].setId(AYxrAndroidView.getAndroidViewId());
						androidView[i].setId(curViewId + i);
						androidView[i].setFocusable(false);
						androidView[i].setClickable(false);
						androidView[i].setFocusableInTouchMode(false);
					} 
					
					// Setting an OnClickListener makes an Android view clickable again, so radio
					// buttons still react to taps after the passive settings above. The listener
					// captures this row's raw data value, not the model's display text.
					if(androidView[i] instanceof RadioButton) {
						RadioButton radioButton = (RadioButton) androidView[i];
						radioButton.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								clickRadioSelect(view, viewValue);
							}
						});
					}
					
					// Check boxes follow the same pattern: the captured raw value is what
					// clickCheckBoxSelect adds to or removes from listUuid.
					if(androidView[i] instanceof CheckBox) {
						CheckBox checkBox = (CheckBox) androidView[i];
						checkBox.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								clickCheckBoxSelect(view, viewValue);
							}
						});
					}
				}
			}

			View itemView = null;
			// listFormat chooses the arrangement: 0 north-center-south, 1 west-center-east, 2
			// west-north-east, 3 west-south-east; any other value leaves itemView null and the row
			// becomes an empty TextView.
			int listFormat = listView.listFormat.getNumberIntValue(0);
			if(listFormat == 0) {
				itemView = getNorthCenterSouth(context, androidView, viewModelArr, curViewId);
			}
			if(listFormat == 1) {
				itemView = getWestCenterEast(context, androidView, viewModelArr, curViewId);
			}
			if(listFormat == 2) {
				itemView = getWestNorthEast(context, androidView, viewModelArr, curViewId);
			}
			if(listFormat == 3) {
				itemView = getWestSouthEast(context, androidView, viewModelArr, curViewId);
			}
			
			if(itemView != null) {
				
				//外围加上距离
				YxrRectangle paddingRect = listView.getPaddingRect();
				// In the converted rectangle, x is the left spacer width, width the right spacer
				// width, y the top spacer height and height the bottom spacer height.
				paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(paddingRect);

				RelativeLayout paddingLayout = new RelativeLayout(context);
				
				// With rowHeight 40 this gives 52, and with 45 the cast truncates 58.5 to 58; the
				// side spacers carry this height, so the padded row is never shorter.
				int minRowHeight = (int) (rowHeight * 1.3);
				TextView leftView = new TextView(context);
				// Ids 1 and 2 only need to be unique among paddingLayout's children, because
				// RIGHT_OF and LEFT_OF rules are resolved among siblings.
				leftView.setId(1);
				RelativeLayout.LayoutParams leftParam = new RelativeLayout.LayoutParams(paddingRect.x, minRowHeight);
				leftParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				paddingLayout.addView(leftView, leftParam);
				
				TextView rightView = new TextView(context);
				rightView.setId(2);
				RelativeLayout.LayoutParams rightParam = new RelativeLayout.LayoutParams(paddingRect.width, minRowHeight);
				rightParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				paddingLayout.addView(rightView, rightParam);
				
				// The arranged slots fill the space between the two side spacers and are centered
				// vertically within the row.
				RelativeLayout.LayoutParams centerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				centerParam.addRule(RelativeLayout.RIGHT_OF, leftView.getId());
				centerParam.addRule(RelativeLayout.LEFT_OF, rightView.getId());
				centerParam.addRule(RelativeLayout.CENTER_VERTICAL);
				paddingLayout.addView(itemView, centerParam);

				// Outer vertical stack of top spacer, padded row and bottom spacer, which applies
				// the vertical padding.
				LinearLayout outerLayout = new LinearLayout(context);
				outerLayout.setGravity(Gravity.CENTER);
				outerLayout.setOrientation(LinearLayout.VERTICAL);
				
				TextView topView = new TextView(context);
				topView.setId(3);
				LinearLayout.LayoutParams topParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingRect.y);
				outerLayout.addView(topView, topParam);
				
				LinearLayout.LayoutParams srcParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				outerLayout.addView(paddingLayout, srcParam);

				TextView bottomView = new TextView(context);
				bottomView.setId(4);
				LinearLayout.LayoutParams btmParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingRect.height);
				outerLayout.addView(bottomView, btmParam);

				return outerLayout;
			}
			// Reached only for an unrecognised listFormat.
			return new TextView(context);

		} else {
			return getNoListView(context, dataMap, curViewId);
		}
	}
	
	/**
	 * Shows the first value found in the order CENTER, WEST, EAST, NORTH, SOUTH, or "" if none is
	 * found. For example, a row holding only EAST "x" and SOUTH "y" shows "x". The values must be
	 * YxrPermanentString or the cast fails, and setHeight(30) is in pixels.
	 */
	private View getNoListView(Context context, YxrPermanentMap dataMap, int curViewId) {
		
		YxrPermanentString listTextPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString("CENTER"));
		if(listTextPer == null) {
			listTextPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString("WEST"));
		}
		if(listTextPer == null) {
			listTextPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString("EAST"));
		}
		if(listTextPer == null) {
			listTextPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString("NORTH"));
		}
		if(listTextPer == null) {
			listTextPer = (YxrPermanentString) dataMap.elementValue.get(new YxrPermanentString("SOUTH"));
		}
		if(listTextPer == null) {
			listTextPer = new YxrPermanentString("");
		}
		
		TextView listTextView = new TextView(context);
		listTextView.setText(listTextPer.toString());
		listTextView.setBackgroundColor(Color.YELLOW);
		listTextView.setTextColor(Color.BLACK);
		listTextView.setHeight(30);
		listTextView.setGravity(Gravity.CENTER);
		listTextView.setId(curViewId);

		return listTextView;
	}
	
	/**
	 * Vertical stack of north on top, then a middle row of west, center and east, then south.
	 * Throughout, a width or height of 0 in a model counts as unset and is replaced by a layout
	 * constant.
	 */
	private View getNorthCenterSouth(Context context, View[] androidView, YxrPermanentView[] viewModelArr, int curViewId) {
		LinearLayout borderView = new LinearLayout(context);
		borderView.setId(View.NO_ID);
		borderView.setGravity(Gravity.CENTER);
		borderView.setOrientation(LinearLayout.VERTICAL);
		
		// North spans the full width, with its model height or wrap-content when that height is 0.
		if(androidView[0] != null) {
			int viewHeight = viewModelArr[0].viewHeight.getNumberIntValue(0);
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
			borderView.addView(androidView[0], params);
		}
		
		// The middle row is created only when at least one of west, center or east exists.
		if(androidView[1] != null || androidView[2] != null || androidView[3] != null) {
			RelativeLayout centerView = new RelativeLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			borderView.addView(centerView, params);
			
			// West and east hug the sides; an unset width wraps content and an unset height
			// matches the middle row.
			if(androidView[1] != null) {
				int viewWidth = viewModelArr[1].viewWidth.getNumberIntValue(0);
				int viewHeight = viewModelArr[1].viewHeight.getNumberIntValue(0);
				if(viewWidth == 0) {
					viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
				}
				RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				subParams.addRule(RelativeLayout.CENTER_VERTICAL);
				centerView.addView(androidView[1], subParams);
			}
			
			if(androidView[3] != null) {
				int viewWidth = viewModelArr[3].viewWidth.getNumberIntValue(0);
				int viewHeight = viewModelArr[3].viewHeight.getNumberIntValue(0);
				if(viewWidth == 0) {
					viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
				}
				RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				subParams.addRule(RelativeLayout.CENTER_VERTICAL);
				centerView.addView(androidView[3], subParams);
			}
			
			// Center's unset width is MATCH_PARENT and is then bounded by the ids of west and
			// east, or by the parent edges when a side is absent. This relies on those side views
			// having the distinct ids set in getView.
			if(androidView[2] != null) {
				int viewWidth = viewModelArr[2].viewWidth.getNumberIntValue(0);
				int viewHeight = viewModelArr[2].viewHeight.getNumberIntValue(0);
				if(viewWidth == 0) {
					viewWidth = RelativeLayout.LayoutParams.MATCH_PARENT;
				}
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.MATCH_PARENT;
				}
				RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
				if(androidView[1] != null) {
					subParams.addRule(RelativeLayout.RIGHT_OF, androidView[1].getId());
				} else {
					subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				}
				if(androidView[3] != null) {
					subParams.addRule(RelativeLayout.LEFT_OF, androidView[3].getId());
				} else {
					subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				}
				subParams.addRule(RelativeLayout.CENTER_VERTICAL);
				centerView.addView(androidView[2], subParams);
			}
			
		}
		
		// South sits at the bottom with full width and its model height, or wrap-content when that
		// height is 0.
		if(viewModelArr[4] != null) {
			int viewHeight = viewModelArr[4].viewHeight.getNumberIntValue(0);
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
			borderView.addView(androidView[4], params);
		}
		
		return borderView;
	}
	
	/**
	 * West and east are pinned to the sides and centered vertically, with their model margins.
	 * North, center and south are stacked top to bottom in a vertical column that fills the space
	 * between them.
	 */
	private View getWestCenterEast(Context context, View[] androidView, YxrPermanentView[] viewModelArr, int curViewId) {
		RelativeLayout relateView = new RelativeLayout(context);
		relateView.setId(View.NO_ID);

		if(androidView[1] != null) {
			int viewWidth = viewModelArr[1].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[1].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.leftMargin = viewModelArr[1].marginLeft.getNumberIntValue(0);
			params.topMargin = viewModelArr[1].marginTop.getNumberIntValue(0);
			params.rightMargin = viewModelArr[1].marginRight.getNumberIntValue(0);
			params.bottomMargin = viewModelArr[1].marginBottom.getNumberIntValue(0);
			
			relateView.addView(androidView[1], params);
		}
		
		if(androidView[3] != null) {
			int viewWidth = viewModelArr[3].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[3].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.leftMargin = viewModelArr[3].marginLeft.getNumberIntValue(0);
			params.topMargin = viewModelArr[3].marginTop.getNumberIntValue(0);
			params.rightMargin = viewModelArr[3].marginRight.getNumberIntValue(0);
			params.bottomMargin = viewModelArr[3].marginBottom.getNumberIntValue(0);
			
			relateView.addView(androidView[3], params);
		}
		
		// The column is built only if one of north, center or south exists; it is anchored to the
		// ids of the side views, or to the parent edges if a side is missing.
		if(androidView[0] != null || androidView[2] != null || androidView[4] != null) {
			
			LinearLayout borderView = new LinearLayout(context);
			borderView.setGravity(Gravity.CENTER);
			borderView.setOrientation(LinearLayout.VERTICAL);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			if(androidView[1] != null) {
				params.addRule(RelativeLayout.RIGHT_OF, androidView[1].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			if(androidView[3] != null) {
				params.addRule(RelativeLayout.LEFT_OF, androidView[3].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			relateView.addView(borderView, params);
			
			// Each stacked view spans the column width, takes its model height (wrap-content when
			// 0) and applies its four model margins.
			if(androidView[0] != null) {
				int viewHeight = viewModelArr[0].viewHeight.getNumberIntValue(0);
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
				subParams.leftMargin = viewModelArr[0].marginLeft.getNumberIntValue(0);
				subParams.topMargin = viewModelArr[0].marginTop.getNumberIntValue(0);
				subParams.rightMargin = viewModelArr[0].marginRight.getNumberIntValue(0);
				subParams.bottomMargin = viewModelArr[0].marginBottom.getNumberIntValue(0);
				
				borderView.addView(androidView[0], subParams);
			}
			
			if(androidView[2] != null) {
				int viewHeight = viewModelArr[2].viewHeight.getNumberIntValue(0);
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
				subParams.leftMargin = viewModelArr[2].marginLeft.getNumberIntValue(0);
				subParams.topMargin = viewModelArr[2].marginTop.getNumberIntValue(0);
				subParams.rightMargin = viewModelArr[2].marginRight.getNumberIntValue(0);
				subParams.bottomMargin = viewModelArr[2].marginBottom.getNumberIntValue(0);
				borderView.addView(androidView[2], subParams);
			}
			
			if(androidView[4] != null) {
				int viewHeight = viewModelArr[4].viewHeight.getNumberIntValue(0);
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewHeight);
				subParams.leftMargin = viewModelArr[4].marginLeft.getNumberIntValue(0);
				subParams.topMargin = viewModelArr[4].marginTop.getNumberIntValue(0);
				subParams.rightMargin = viewModelArr[4].marginRight.getNumberIntValue(0);
				subParams.bottomMargin = viewModelArr[4].marginBottom.getNumberIntValue(0);
				borderView.addView(androidView[4], subParams);
			}
		}
		
		return relateView;
	}
	
	/**
	 * West and east are pinned to the sides as in format 1, but without margins. A middle area
	 * between them holds center across the top, then south at the bottom right and north at the
	 * bottom left.
	 */
	private View getWestNorthEast(Context context, View[] androidView, YxrPermanentView[] viewModelArr, int curViewId) {
		RelativeLayout relateView = new RelativeLayout(context);
		relateView.setId(View.NO_ID);

		if(androidView[1] != null) {
			int viewWidth = viewModelArr[1].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[1].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			
			relateView.addView(androidView[1], params);
		}
		
		if(androidView[3] != null) {
			int viewWidth = viewModelArr[3].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[3].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			
			relateView.addView(androidView[3], params);
		}
		
		if(androidView[0] != null || androidView[2] != null || androidView[4] != null) {
			
			// The middle area is aligned to both the top and bottom of the row and to the side
			// views or parent edges.
			RelativeLayout centerView = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if(androidView[1] != null) {
				params.addRule(RelativeLayout.RIGHT_OF, androidView[1].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			if(androidView[3] != null) {
				params.addRule(RelativeLayout.LEFT_OF, androidView[3].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			relateView.addView(centerView, params);
			
			// Center is aligned to the left, top and right of the middle area, so it spans that
			// width whatever its WRAP_CONTENT setting.
			if(androidView[2] != null) {
				int viewHeight = viewModelArr[2].viewHeight.getNumberIntValue(0);
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, viewHeight);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				centerView.addView(androidView[2], subParams);
			}

			if(androidView[0] != null || androidView[4] != null) {
				// South sits at the bottom right, below center when center exists.
				if(androidView[4] != null) {
					int viewWidth = viewModelArr[4].viewWidth.getNumberIntValue(0);
					int viewHeight = viewModelArr[4].viewHeight.getNumberIntValue(0);
					if(viewWidth == 0) {
						viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					if(viewHeight == 0) {
						viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					if(androidView[2] != null) {
						subParams.addRule(RelativeLayout.BELOW, androidView[2].getId());
					}
					centerView.addView(androidView[4], subParams);
				}
				// North sits at the bottom left, below center when present and left of south when
				// present, so the two share the bottom line.
				if(androidView[0] != null) {
					int viewWidth = viewModelArr[0].viewWidth.getNumberIntValue(0);
					int viewHeight = viewModelArr[0].viewHeight.getNumberIntValue(0);
					if(viewWidth == 0) {
						viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					if(viewHeight == 0) {
						viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					if(androidView[2] != null) {
						subParams.addRule(RelativeLayout.BELOW, androidView[2].getId());
					}
					if(androidView[4] != null) {
						subParams.addRule(RelativeLayout.LEFT_OF, androidView[4].getId());
					}
					centerView.addView(androidView[0], subParams);
				}
			}
		}
		
		return relateView;
	}
	
	/**
	 * Same side placement as format 2, but the middle area is inverted: north at the top left,
	 * south at the top right and center along the bottom.
	 */
	private View getWestSouthEast(Context context, View[] androidView, YxrPermanentView[] viewModelArr, int curViewId) {
		RelativeLayout relateView = new RelativeLayout(context);
		relateView.setId(View.NO_ID);

		if(androidView[1] != null) {
			int viewWidth = viewModelArr[1].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[1].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			
			relateView.addView(androidView[1], params);
		}
		
		if(androidView[3] != null) {
			int viewWidth = viewModelArr[3].viewWidth.getNumberIntValue(0);
			int viewHeight = viewModelArr[3].viewHeight.getNumberIntValue(0);
			if(viewWidth == 0) {
				viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			if(viewHeight == 0) {
				viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			
			relateView.addView(androidView[3], params);
		}
		
		if(androidView[0] != null || androidView[2] != null || androidView[4] != null) {
			
			RelativeLayout centerView = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if(androidView[1] != null) {
				params.addRule(RelativeLayout.RIGHT_OF, androidView[1].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}
			if(androidView[3] != null) {
				params.addRule(RelativeLayout.LEFT_OF, androidView[3].getId());
			} else {
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			relateView.addView(centerView, params);
			
			if(androidView[0] != null || androidView[4] != null) {
				// South sits at the top right of the middle area.
				if(androidView[4] != null) {
					int viewWidth = viewModelArr[4].viewWidth.getNumberIntValue(0);
					int viewHeight = viewModelArr[4].viewHeight.getNumberIntValue(0);
					if(viewWidth == 0) {
						viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					if(viewHeight == 0) {
						viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					centerView.addView(androidView[4], subParams);
				}
				
				// North sits at the top left and is kept left of south when south exists.
				if(androidView[0] != null) {
					int viewWidth = viewModelArr[0].viewWidth.getNumberIntValue(0);
					int viewHeight = viewModelArr[0].viewHeight.getNumberIntValue(0);
					if(viewWidth == 0) {
						viewWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					if(viewHeight == 0) {
						viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
					}
					RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					subParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					if(androidView[4] != null) {
						subParams.addRule(RelativeLayout.LEFT_OF, androidView[4].getId());
					}
					centerView.addView(androidView[0], subParams);
				}
			}
			
			// Center spans the bottom and sits below north, otherwise below south, otherwise at
			// the top. For example, with only south and center present, center is placed under
			// south.
			if(androidView[2] != null) {
				int viewHeight = viewModelArr[2].viewHeight.getNumberIntValue(0);
				if(viewHeight == 0) {
					viewHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
				}
				RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, viewHeight);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				subParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				if(androidView[0] != null) {
					subParams.addRule(RelativeLayout.BELOW, androidView[0].getId());
				} else {
					if(androidView[4] != null) {
						subParams.addRule(RelativeLayout.BELOW, androidView[4].getId());
					} else {
						subParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					}
				}
				centerView.addView(androidView[2], subParams);
			}
		}
		
		return relateView;
	}
	
	/**
	 * Stores the clicked row's value as the single selection and checks the clicked button. It
	 * recovers the slot from the id: with id base + 3002, subtracting the base leaves 3002, and
	 * 3002 % 1000 = 2. It then unchecks the radio button at base + 1000 * i + 2 in every other row
	 * i. findViewById only finds rows currently attached under parentView, and only slots that got
	 * row-slot ids in getView.
	 */
	private void clickRadioSelect(View view, AYxrPermanentObject viewValue) {
		if(view instanceof RadioButton) {
			listUuid.elementValue = viewValue == null ? null : viewValue.toString();
			RadioButton radioButton = (RadioButton) view;
			radioButton.setChecked(true);
			
			int listCount = getCount();
			int curViewId = view.getId();
			int viewIndex = curViewId - adapterViewId;
			viewIndex = viewIndex % viewIdScale;
			for(int i=0; i<listCount; i++) {
				int viewId = adapterViewId + viewIdScale * i + viewIndex;
				if(curViewId != viewId) {
					View childView = parentView.findViewById(viewId);
					if(childView != null && childView instanceof RadioButton) {
						radioButton = (RadioButton) childView;
						radioButton.setChecked(false);
					}
				}
			}
		}
	}
	
	/**
	 * Treats listUuid as a comma-separated list. Every entry equal to the clicked value is
	 * dropped, and the value is appended at the end when the box is now checked. For example,
	 * "a,b,c" with "b" checked becomes "a,c,b", and unchecked becomes "a,c".
	 */
	private void clickCheckBoxSelect(View view, AYxrPermanentObject viewValue) {
		if(view instanceof CheckBox) {
			CheckBox checkBox = (CheckBox) view;
			// viewValue can be null here when the row had no value for the slot, and then there
			// is no value to record.
			if(viewValue == null) {
				return;
			}
			String checkValue = viewValue.toString();
			boolean isCheck = checkBox.isChecked();
			
			// An empty listUuid splits into one empty entry, which adds no text and no comma, so
			// checking "b" from empty yields just "b".
			String[] listUuidArr = listUuid.toString().split(",");
			StringBuffer listSb = new StringBuffer();
			for(int i=0; i<listUuidArr.length; i++) {
				if(! listUuidArr[i].equals(checkValue)) {
					if(listSb.length() > 0) {
						listSb.append(",");
					}
					listSb.append(listUuidArr[i]);
				}
			}
			// Appending after the filtering loop also removes duplicates, so the value appears at
			// most once in the list.
			if(isCheck) {
				if(listSb.length() > 0) {
					listSb.append(",");
				}
				listSb.append(checkValue);
			}
			listUuid.elementValue = listSb.toString();
		}
	}
}
