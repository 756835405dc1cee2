/*
 * Builds a menu bar from one button per upper menu entry and a list showing the lower items that
 * belong to the selected entry, all placed in one custom layout. getAndroidView creates this view
 * once through getSelfAndroidView and caches it in androidView. Clicking a button calls
 * moveMenuIndex, which slides the buttons between the old and new selection by the list's height
 * and fades the list out. When the fade ends it restacks the views and refills the adapter's list
 * from getMenuItemList. Clicking a list row may open a page through a goto-page action and marks
 * that row's icon as selected, and curMenuIndex holds the selection these steps share.
 */
package com.galvolor.android.view.complex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.diyou.R;
import com.galvolor.android.action.analyse.YxrAndroidActionGotoPage;
import com.galvolor.android.content.YxrAndroidUIManager;
import com.galvolor.android.form.YxrAndroidViewImage;
import com.galvolor.android.view.AYxrAndroidView;
import com.galvolor.android.view.AYxrAndroidViewComplex;
import com.galvolor.android.view.adapter.YxrAndroidAdapterMenuItem;
import com.galvolor.android.view.complex.swing.YxrAndroidMenuItemView;
import com.galvolor.permanent.YxrPermanentActionUnitGotoPage;
import com.galvolor.permanent.YxrPermanentKeyTextPnt;
import com.galvolor.permanent.YxrPermanentViewComponentMenuBar;
import com.galvolor.size.YxrRectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//-------------------------------------------------------------------------------
//菜单栏
//-------------------------------------------------------------------------------
public class YxrAndroidComponentMenuBar extends AYxrAndroidViewComplex
{
    //ListAdapter,保存菜单数据
    private YxrAndroidAdapterMenuItem menuItemAdapter;
    //ListView,显示菜单数据
    private ListView                  menuItemList;
    //上层菜单项数据
    private Button[]                  menuBtnArray;
    //当前选择菜单项
    private int                       curMenuIndex  = -1;


    //获取Android控件
    public View getSelfAndroidView(final YxrRectangle viewRect)
    {
        // Later calls return the cached view, so the buttons, list and listeners are created only
        // once per component.
        if (androidView != null)
        {
            return androidView;
        }

        this.viewRect = viewRect;
        //获取rootAty
        final Context context = YxrAndroidUIManager.getInstance()
                .getRootActivity();
        final YxrPermanentViewComponentMenuBar menuBarModel = (YxrPermanentViewComponentMenuBar) viewModel;

        //创建布局对象
        final YxrAndroidMenuItemView menuBar = new YxrAndroidMenuItemView(context);
        androidView = menuBar;
        YxrRectangle paddingRect = viewModel.getPaddingRect();
        // The model padding is converted to Android values; as the setPadding call shows, the
        // rectangle's width and height carry the right and bottom padding.
        paddingRect = YxrAndroidUIManager.getInstance().getAndroidPadding(
                paddingRect);
        menuBar.setPadding(paddingRect.x, paddingRect.y, paddingRect.width,
                paddingRect.height); //设置组件的padding值
        menuBar.setId(getAndroidViewId());

        //得到菜单项文字色和背景色,背景图片
        final int itemTxtColor = menuBarModel.itemTextColor
                .getNumberIntValue(0xFF000000);
        final int itemBckColor = menuBarModel.itemBackColor
                .getNumberIntValue(0x00FFFFFF);
        menuBar.setBackgroundColor(itemBckColor);
        // drawable stays null when no image name is set, and every button then uses the plain menu
        // background colour instead.
        Drawable drawable = null;
        final String resourceName = menuBarModel.backImageName.toString();
        if (resourceName.length() > 0)
        {
            final long resourceSize = menuBarModel.backImageSize
                    .getNumberLongValue(0);
            // One drawable is loaded and the same instance is given to every button.
            drawable = YxrAndroidViewImage.getImageDrawable(resourceName,
                    resourceSize, true, -1, -1);
        }

        //创建顶部菜单项
        //菜单文字颜色值,背景颜色值
        final int menuTxtInt = menuBarModel.textForeground
                .getNumberIntValue(Color.WHITE);
        final int menuBckInt = menuBarModel.backgroundColor
                .getNumberIntValue(Color.WHITE);
        //得到显示菜单项集合
        final List menuList = menuBarModel.upperMenuList.elementValue;
        //创建显示菜单项并且添加到布局,获取LinearLayout的高度即为菜单项的高度:为避免重复计算这里设置菜单项的高度为默认行高
        final int menuCount = menuList.size();
        // Button i stands for upper menu entry i, and moveMenuIndex and getMenuItemList rely on
        // these matching indices.
        menuBtnArray = new Button[menuCount];
        final int rowHeight = YxrAndroidUIManager.getInstance()
                .getDefaultRowHeight();
        for (int i = 0; i < menuCount; i++)
        {
            final YxrPermanentKeyTextPnt menuKtp = (YxrPermanentKeyTextPnt) menuList
                    .get(i);
            final String menuNameStr = menuKtp.txt.toString();
            //创建按钮
            menuBtnArray[i] = new Button(context);
            if (drawable == null)
            {
                menuBtnArray[i].setBackgroundColor(menuBckInt);
            } else
            {
                menuBtnArray[i].setBackgroundDrawable(drawable);
            }
            menuBtnArray[i].setText(menuNameStr);
            menuBtnArray[i].setTextColor(menuTxtInt);
            menuBtnArray[i].setGravity(Gravity.CENTER);
            //添加到布局,改变组件中子控件的大小
            final YxrAndroidMenuItemView.LayoutParams params = new YxrAndroidMenuItemView.LayoutParams(rowHeight, i);
            menuBar.addView(menuBtnArray[i], params);
            //菜单项单击事件
            final int menuClickIndex = i;
            menuBtnArray[i].setOnClickListener(new View.OnClickListener()
            {
                public void onClick(final View view)
                {
                    moveMenuIndex(menuClickIndex);
                }
            });
        }
        //当前选中最后一个菜单项
        curMenuIndex = menuCount - 1;

        //获取当前选中菜单项的显示按钮集合
        final List listAdapterList = getMenuItemList(curMenuIndex);
        //创建ListAdapter
        menuItemAdapter = new YxrAndroidAdapterMenuItem(listAdapterList,
                itemTxtColor);
        //创建ListView
        menuItemList = new ListView(context);
        // At this point the last entry is selected (curMenuIndex = menuCount - 1) and the adapter
        // holds its items; with zero entries the index is -1 and the adapter starts with an empty
        // list.
        menuItemList.setId(AYxrAndroidView.getAndroidViewId());
        // A transparent cache colour hint keeps the list from painting a solid colour behind its
        // rows while scrolling over the bar's background.
        menuItemList.setCacheColorHint(Color.TRANSPARENT);
        
        menuItemList.setPadding(5, 0, 5, 0); //设置item左右两侧的间距
        // moveMenuIndex clears and refills this adapter's data list in place rather than giving
        // the list a new adapter.
        menuItemList.setAdapter(menuItemAdapter);
        final YxrAndroidMenuItemView.LayoutParams params = new YxrAndroidMenuItemView.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, menuBtnArray.length);
        menuBar.addView(menuItemList, params);
        //设置菜单项点击事件
        menuItemList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(final AdapterView adapter, final View view,
                    final int position, final long id)
            {
                final int cnt = menuItemList.getChildCount();
                final List menuItemlist = menuItemAdapter.getAdapterDataList();
                // The tapped row's KeyTextPnt supplies its key as the uuid of the form to open.
                final YxrPermanentKeyTextPnt ktp = (YxrPermanentKeyTextPnt) menuItemAdapter
                        .getItem(position);
                //执行转发
                final String formUuid = ktp.key.toString();
                final YxrPermanentViewComponentMenuBar menuBarModel = (YxrPermanentViewComponentMenuBar) viewModel;
                final String frameUuidStr = menuBarModel.carrierUuid.elementValue;
                // Only rows with a non-empty key navigate: a goto-page action is built with that
                // form uuid, move direction 2 and the bar's carrier uuid, then run at once with
                // empty parameter and remaining-action collections.
                if (formUuid != null && formUuid.length() > 0)
                {
                    final YxrPermanentActionUnitGotoPage gotoPage = new YxrPermanentActionUnitGotoPage();
                    gotoPage.formUuid.elementValue = formUuid;
                    gotoPage.moveDirection.elementValue = new Long(2);
                    gotoPage.carryUuid.elementValue = frameUuidStr;
                    final Map paraMap = new HashMap();
                    final List remainActionList = new ArrayList();
                    final YxrAndroidActionGotoPage androidGoto = new YxrAndroidActionGotoPage();
                    androidGoto.executeAndroidAction(gotoPage, paraMap,
                            remainActionList, viewModel);
                }
                //更改样式
                if (formUuid == null || formUuid.length() == 0
                        || ((frameUuidStr != null) && (frameUuidStr.length() > 0)))
                {
                    // Icons are restyled when the row did not navigate or when it navigated into a
                    // carrier; for example a key "f1" with an empty carrierUuid opens the page and
                    // leaves the icons unchanged. View.post runs the Thread object's run method on
                    // the UI thread; the Thread itself is never started.
                    menuItemList.post(new Thread()
                    {
                        public void run()
                        {
                            final int itemCount = menuItemList.getChildCount(); //item总数
                            final int selectedImg = R.drawable.yxr_item_selected;
                            final int unselectImg = R.drawable.yxr_item_unselect;
                            // Each child of the list is taken as a LinearLayout row; every
                            // ImageView in it gets the selected icon when the row's child index
                            // equals the tapped position, and the unselected icon otherwise.
                            for (int i = 0; i < itemCount; i++)
                            {
                                final LinearLayout rowLayout = (LinearLayout) menuItemList
                                        .getChildAt(i);
                                final int childCount = rowLayout.getChildCount();
                                for (int j = 0; j < childCount; j++)
                                {
                                    final View childView = rowLayout.getChildAt(j);
                                    if (childView instanceof ImageView) //修改图标是否显示
                                    {
                                        final ImageView imgView = (ImageView) childView;
                                        imgView.setImageResource(i == position ? selectedImg
                                                : unselectImg);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        // 切换到第一个选项卡
        if (menuCount > 1)
        {
            // With more than one entry the bar switches from the last entry to the first after 500
            // ms, running the full slide-and-fade of moveMenuIndex; with a single entry it stays
            // selected and nothing animates.
            menuItemList.postDelayed(new Thread()
            {
                public void run()
                {
                    moveMenuIndex(0);
                }
            }, 500);
        }
        return androidView;
    }

    //获取安桌组件对象.如果已经创建,直接返回创建好的组件对象
    public View getAndroidView(final YxrRectangle viewRect)
    {
        View view = null;
        // setViewVisible runs only on the call that creates the view; calls that return the cached
        // view skip it.
        if (androidView != null)
        {
            view = androidView;
        } else
        {
            view = getSelfAndroidView(viewRect);
            this.setViewVisible(view);
        }
        return view;
    }

    //-------------------------------------------------------------------------------
    //根据菜单索引得到菜单项集合
    //param   menuIndex    菜单索引
    //return  返回索引对应的菜单项集合
    //-------------------------------------------------------------------------------
    private List getMenuItemList(final int menuIndex)
    {
        //定义菜单项集合
        final List menuItemList = new ArrayList();
        final YxrPermanentViewComponentMenuBar menuBarModel = (YxrPermanentViewComponentMenuBar) viewModel;
        final int menuSize = menuBarModel.upperMenuList.elementValue.size();
        // An index outside upperMenuList, such as the -1 used when the menu is empty, yields an
        // empty list instead of an exception.
        if (menuIndex < 0 || menuIndex >= menuSize)
        {
            return menuItemList;
        }

        //取到当前菜单项对应的UUID
        final YxrPermanentKeyTextPnt menuKtp = (YxrPermanentKeyTextPnt) menuBarModel.upperMenuList.elementValue
                .get(menuIndex);
        final String menuUuid = menuKtp.uuid.toString();
        // Lower items are matched by their pnt against the entry's uuid, keeping lowerItemList's
        // order; for example entry uuid "m2" collects every lower item whose pnt is "m2".
        for (int i = 0; i < menuBarModel.lowerItemList.elementValue.size(); i++)
        {
            final YxrPermanentKeyTextPnt itemKtp = (YxrPermanentKeyTextPnt) menuBarModel.lowerItemList.elementValue
                    .get(i);
            final String pntMenuUuid = itemKtp.pnt.toString();
            if (pntMenuUuid.equals(menuUuid))
            {
                menuItemList.add(itemKtp);
            }
        }
        return menuItemList;
    }

    //-------------------------------------------------------------------------------
    //根据菜单项索引移动菜单项
    //param   menuIndex    菜单索引
    //-------------------------------------------------------------------------------
    private void moveMenuIndex(final int menuIndex)
    {
        // Reselecting the current entry does nothing, so clicking the open menu's button starts no
        // animation and leaves the list as it is.
        if (menuIndex == curMenuIndex)
        {
            return;
        }
        //动画开始索引,结束索引,移动方向
        int from;
        int to;
        final boolean moveUpper;
        // Only the buttons after the lower of the two indices, up to the higher one, move: going
        // from 2 back to 0 moves buttons 1 and 2 down by the list's height, and going from 0 to 2
        // moves buttons 1 and 2 up.
        if (menuIndex < curMenuIndex)
        {
            moveUpper = false;
            from = menuIndex + 1;
            to = curMenuIndex;
        } else
        {
            moveUpper = true;
            from = curMenuIndex + 1;
            to = menuIndex;
        }
        final int moveDistance = moveUpper ? 0 - (menuItemList.getBottom() - menuItemList.getTop())
                : (menuItemList.getBottom() - menuItemList.getTop());
        final long duratime = 500;
        for (int i = from; i <= to; i++)
        {
            // No fill-after is set, so each button returns to its laid-out position when its 500
            // ms slide ends; the lasting change is the restacking done when the fade ends.
            final TranslateAnimation menuAnimation = new TranslateAnimation(0, 0, 0, moveDistance);
            menuAnimation.setDuration(duratime);
            menuBtnArray[i].startAnimation(menuAnimation);
        }
        //item列表动画
        final AlphaAnimation itemAnimation = new AlphaAnimation(1, 0);
        itemAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            public void onAnimationEnd(final Animation animation)
            {
                //运行结束,菜单按钮移到前台
                for (int i = 0; i < menuBtnArray.length; i++)
                {
                    // Buttons are brought to the front in index order and the list right after the
                    // selected one; with 3 buttons and menuIndex 1 the child order ends as button
                    // 0, button 1, list, button 2.
                    menuBtnArray[i].bringToFront();
                    if (i == menuIndex)
                    {
                        menuItemList.bringToFront();
                    }
                }
                final List curMenuItemList = getMenuItemList(menuIndex);
                final List menuAdapterList = menuItemAdapter.getAdapterDataList();
                // The adapter's own list object is cleared and refilled so the adapter keeps its
                // reference; the posted notifyDataSetChanged then redraws the rows.
                menuAdapterList.clear();
                menuAdapterList.addAll(curMenuItemList);
                menuItemList.post(new Thread()
                {
                    public void run()
                    {
                        menuItemAdapter.notifyDataSetChanged();
                    }
                });
            }

            public void onAnimationRepeat(final Animation animation)
            {
            }

            public void onAnimationStart(final Animation animation)
            {
            }
        });
        itemAnimation.setDuration(duratime);
        menuItemList.startAnimation(itemAnimation);
        // The selection changes at once, before the animations end, so a click during the
        // animation computes its range from the new index.
        curMenuIndex = menuIndex;
    }
}
