/*
 * Binds a MonitorFragment's view fields to the widgets of an inflated layout and routes clicks on
 * twenty-four of those widgets to the fragment's onViewClicked method. The constructor looks up
 * each widget in the source view by resource id, casts it to the field's declared type and stores
 * it on the target. For each clickable widget it also keeps the view in a private field and
 * attaches a debouncing listener that forwards the click to target.onViewClicked(v). unbind
 * reverses this: it nulls every bound field on the target, detaches each listener and drops the
 * private view references. The constructor runs once before any bound field is read, and unbind
 * may run only once after it, because a second call throws IllegalStateException.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.views.NotesRadioGroup;

public class MonitorFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets it to null, and it is the only marker
     * of whether unbind has already run.
     */
    private MonitorFragment target;

    /**
     * Each of the twenty-four private View fields keeps one clickable widget, so unbind can remove
     * its listener. Without these references the listeners would stay attached. This one holds the
     * iv_search view.
     */
    private View view2131296573;

    /**
     * Holds the tvSpinner view.
     */
    private View view2131297000;

    /**
     * Holds the fl1 view.
     */
    private View view2131296446;

    /**
     * Holds the fl2 view.
     */
    private View view2131296447;

    /**
     * Holds the fl3 view.
     */
    private View view2131296449;

    /**
     * Holds the tvGuojia view.
     */
    private View view2131296928;

    /**
     * Holds the tvJiami view.
     */
    private View view2131296934;

    /**
     * Holds the fl4 view.
     */
    private View view2131296450;

    /**
     * Holds the fl5 view.
     */
    private View view2131296451;

    /**
     * Holds the fl6 view.
     */
    private View view2131296452;

    /**
     * Holds the llGuojia view.
     */
    private View view2131296624;

    /**
     * Holds the llJiami view.
     */
    private View view2131296626;

    /**
     * Holds the ll1 view.
     */
    private View view2131296615;

    /**
     * Holds the ll2 view.
     */
    private View view2131296616;

    /**
     * Holds the ll3 view.
     */
    private View view2131296617;

    /**
     * Holds the ll4 view.
     */
    private View view2131296618;

    /**
     * Holds the ll5 view.
     */
    private View view2131296619;

    /**
     * Holds the ll6 view.
     */
    private View view2131296620;

    /**
     * Holds the fab6 view.
     */
    private View view2131296436;

    /**
     * Holds the fab1 view.
     */
    private View view2131296431;

    /**
     * Holds the fab2 view.
     */
    private View view2131296432;

    /**
     * Holds the fab3 view.
     */
    private View view2131296433;

    /**
     * Holds the fab4 view.
     */
    private View view2131296434;

    /**
     * Holds the fab5 view.
     */
    private View view2131296435;

    /**
     * Precondition: source must contain every id listed below with a compatible widget class.
     * ButterKnife's Utils throws IllegalStateException on the first missing id or wrong type, and
     * that message includes the quoted description string. When that happens, the fields assigned
     * before the failure stay set on the target. target is final because each anonymous listener
     * captures it.
     */
    public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for every widget that needs both a field and a click listener.
        View view;
        target.lvBeSearchedCity = Utils.findRequiredViewAsType(source, R.id.lv_be_searched_city, "field 'lvBeSearchedCity'", ListView.class);
        // view2 is kept as a plain View, so no cast is done and any widget class under that id is
        // accepted.
        target.view2 = Utils.findRequiredView(source, R.id.view, "field 'view2'");
        // The description names both the field and the handler method, so a missing id reports
        // both in the exception.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
        // castView checks the view already found instead of searching again, and throws if it is
        // not an ImageView.
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        // The view is kept here and not only on the target, so unbind can still reach it after it
        // has cleared the target's fields.
        view2131296573 = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a quick double tap leads to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, so the single shared handler can tell the twenty-four
                // sources apart, for example by id.
                target.onViewClicked(v);
            }
        });
        // Same find, cast, store and listen sequence as iv_search, here for a TextView.
        view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'onViewClicked'");
        target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", TextView.class);
        view2131297000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name tvDataTime does not match its id, R.id.time. Renaming either side needs
        // this line changed to match.
        target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvDataTime'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
        target.flTab1 = Utils.findRequiredViewAsType(source, R.id.fl_tab1, "field 'flTab1'", FrameLayout.class);
        target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
        target.flTab2 = Utils.findRequiredViewAsType(source, R.id.fl_tab2, "field 'flTab2'", FrameLayout.class);
        target.rbTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'rbTab3'", RadioButton.class);
        target.flTab3 = Utils.findRequiredViewAsType(source, R.id.fl_tab3, "field 'flTab3'", FrameLayout.class);
        // Cast to the custom NotesRadioGroup class, so the layout must declare that class or one
        // of its subclasses here.
        target.llChioce = Utils.findRequiredViewAsType(source, R.id.ll_chioce, "field 'llChioce'", NotesRadioGroup.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rb1 and the other rbN fields are declared as TextView, so the layout may use a plain
        // TextView or any subclass such as RadioButton.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", TextView.class);
        // fl1 through fl6 are cast to LinearLayout. A FrameLayout under these ids would fail the
        // cast.
        view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onViewClicked'");
        target.fl1 = Utils.castView(view, R.id.fl_1, "field 'fl1'", LinearLayout.class);
        view2131296446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onViewClicked'");
        target.fl2 = Utils.castView(view, R.id.fl_2, "field 'fl2'", LinearLayout.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_3, "field 'fl3' and method 'onViewClicked'");
        target.fl3 = Utils.castView(view, R.id.fl_3, "field 'fl3'", LinearLayout.class);
        view2131296449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvGuojia and tvJiami are clickable text views. Their clicks go to the same handler as
        // the fl and ll containers.
        view = Utils.findRequiredView(source, R.id.tv_guojia, "field 'tvGuojia' and method 'onViewClicked'");
        target.tvGuojia = Utils.castView(view, R.id.tv_guojia, "field 'tvGuojia'", TextView.class);
        view2131296928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jiami, "field 'tvJiami' and method 'onViewClicked'");
        target.tvJiami = Utils.castView(view, R.id.tv_jiami, "field 'tvJiami'", TextView.class);
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_4, "field 'fl4' and method 'onViewClicked'");
        target.fl4 = Utils.castView(view, R.id.fl_4, "field 'fl4'", LinearLayout.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_5, "field 'fl5' and method 'onViewClicked'");
        target.fl5 = Utils.castView(view, R.id.fl_5, "field 'fl5'", LinearLayout.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_6, "field 'fl6' and method 'onViewClicked'");
        target.fl6 = Utils.castView(view, R.id.fl_6, "field 'fl6'", LinearLayout.class);
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nrgContent = Utils.findRequiredViewAsType(source, R.id.nrg_content, "field 'nrgContent'", LinearLayout.class);
        target.ll_Graph = Utils.findRequiredViewAsType(source, R.id.ll_Graph, "field 'll_Graph'", LinearLayout.class);
        target.rlChats = Utils.findRequiredViewAsType(source, R.id.rl_chats, "field 'rlChats'", RelativeLayout.class);
        // Only the MapView reference is stored. The binding makes no MapView lifecycle calls, and
        // unbind just nulls this field.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.rbGuojia = Utils.findRequiredViewAsType(source, R.id.rb_guojia, "field 'rbGuojia'", TextView.class);
        // llGuojia is the clickable container. rbGuojia, bound just above, is its text and has no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.ll_guojia, "field 'llGuojia' and method 'onViewClicked'");
        target.llGuojia = Utils.castView(view, R.id.ll_guojia, "field 'llGuojia'", LinearLayout.class);
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pairing as Guojia: rbJiami is text only, and llJiami receives the clicks.
        target.rbJiami = Utils.findRequiredViewAsType(source, R.id.rb_jiami, "field 'rbJiami'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jiami, "field 'llJiami' and method 'onViewClicked'");
        target.llJiami = Utils.castView(view, R.id.ll_jiami, "field 'llJiami'", LinearLayout.class);
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rb11 to rb66 are bound without listeners. Each pairs with the clickable container ll1 to
        // ll6 bound after it.
        target.rb11 = Utils.findRequiredViewAsType(source, R.id.rb_11, "field 'rb11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
        target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb22 = Utils.findRequiredViewAsType(source, R.id.rb_22, "field 'rb22'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
        target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb33 = Utils.findRequiredViewAsType(source, R.id.rb_33, "field 'rb33'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
        target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb44 = Utils.findRequiredViewAsType(source, R.id.rb_44, "field 'rb44'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
        target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb55 = Utils.findRequiredViewAsType(source, R.id.rb_55, "field 'rb55'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
        target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rb66 = Utils.findRequiredViewAsType(source, R.id.rb_66, "field 'rb66'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
        target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
        view2131296620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next seven widgets get fields only. Their behaviour, such as the check state of
        // cbSort1 and cbSort2 or refresh callbacks, is not set up here.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.cbSort1 = Utils.findRequiredViewAsType(source, R.id.cb_sort1, "field 'cbSort1'", CheckBox.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.cbSort2 = Utils.findRequiredViewAsType(source, R.id.cb_sort2, "field 'cbSort2'", CheckBox.class);
        target.lvMonitor = Utils.findRequiredViewAsType(source, R.id.lv_monitor, "field 'lvMonitor'", ListView.class);
        target.srlayoutRefresh = Utils.findRequiredViewAsType(source, R.id.srlayout_refresh, "field 'srlayoutRefresh'", SwipeRefreshLayout.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        // fab6 is bound before fab1 to fab5. The order has no effect, since each binding is
        // independent, but the private field list follows the same order.
        view = Utils.findRequiredView(source, R.id.fab6, "field 'fab6' and method 'onViewClicked'");
        target.fab6 = Utils.castView(view, R.id.fab6, "field 'fab6'", FloatingActionButton.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'onViewClicked'");
        target.fab1 = Utils.castView(view, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'onViewClicked'");
        target.fab2 = Utils.castView(view, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab3, "field 'fab3' and method 'onViewClicked'");
        target.fab3 = Utils.castView(view, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab4, "field 'fab4' and method 'onViewClicked'");
        target.fab4 = Utils.castView(view, R.id.fab4, "field 'fab4'", FloatingActionButton.class);
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab5, "field 'fab5' and method 'onViewClicked'");
        target.fab5 = Utils.castView(view, R.id.fab5, "field 'fab5'", FloatingActionButton.class);
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // menuUp is bound as a field only, with no click listener in this class.
        target.menuUp = Utils.findRequiredViewAsType(source, R.id.menu_up, "field 'menuUp'", FloatingActionMenu.class);
        // Last lookup. Once it returns, every field of the target that this class covers is
        // non-null.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    }

    /**
     * Called when the fragment's view goes away. It clears the target's fields and listeners so
     * the fragment no longer refers to the old view tree.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared right away while the nulling below still
        // has a reference to work on.
        MonitorFragment target = this.target;
        // A second unbind, or one after a constructor that threw before it set target, fails here
        // instead of half-clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later call hits the check above even if one of the lines
        // below throws.
        this.target = null;

        // Nulls the fields in the same order the constructor assigned them. A field added to the
        // constructor also needs a line here, or the fragment keeps that widget after unbinding.
        target.lvBeSearchedCity = null;
        target.view2 = null;
        target.iv_search = null;
        target.tvSpinner = null;
        target.tvDataTime = null;
        target.tv_time = null;
        target.rbTab1 = null;
        target.flTab1 = null;
        target.rbTab2 = null;
        target.flTab2 = null;
        target.rbTab3 = null;
        target.flTab3 = null;
        target.llChioce = null;
        target.llList = null;
        target.rlTop = null;
        target.rlMap = null;
        target.tvTitle = null;
        target.rb1 = null;
        target.fl1 = null;
        target.rb2 = null;
        target.fl2 = null;
        target.rb3 = null;
        target.fl3 = null;
        target.tvGuojia = null;
        target.tvJiami = null;
        target.rb4 = null;
        target.fl4 = null;
        target.rb5 = null;
        target.fl5 = null;
        target.rb6 = null;
        target.fl6 = null;
        target.nrgContent = null;
        target.ll_Graph = null;
        target.rlChats = null;
        target.map = null;
        target.rbGuojia = null;
        target.llGuojia = null;
        target.rbJiami = null;
        target.llJiami = null;
        target.rb11 = null;
        target.ll1 = null;
        target.rb22 = null;
        target.ll2 = null;
        target.rb33 = null;
        target.ll3 = null;
        target.rb44 = null;
        target.ll4 = null;
        target.rb55 = null;
        target.ll5 = null;
        target.rb66 = null;
        target.ll6 = null;
        target.recyclerview = null;
        target.tv1 = null;
        target.cbSort1 = null;
        target.tv3 = null;
        target.cbSort2 = null;
        target.lvMonitor = null;
        target.srlayoutRefresh = null;
        target.rl_search = null;
        target.fab6 = null;
        target.fab1 = null;
        target.fab2 = null;
        target.fab3 = null;
        target.fab4 = null;
        target.fab5 = null;
        target.menuUp = null;
        target.et_name = null;

        // Removing the listener matters because each anonymous listener captures target. Left
        // attached, a widget that outlives the binding would keep the fragment reachable and could
        // still call onViewClicked.
        view2131296573.setOnClickListener(null);
        // Dropping the reference keeps this binding object from holding the view tree after
        // unbind.
        view2131296573 = null;
        // Same detach-then-drop pair for tvSpinner. Every pair below follows the constructor's
        // listener order.
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
        view2131296446.setOnClickListener(null);
        view2131296446 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296449.setOnClickListener(null);
        view2131296449 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296615.setOnClickListener(null);
        view2131296615 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296620.setOnClickListener(null);
        view2131296620 = null;
        // The floating action button pairs run fab6 first and then fab1 to fab5, matching the
        // order their listeners were attached.
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        // Final pair. After this line neither the binding nor the target holds any of the bound
        // widgets.
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
