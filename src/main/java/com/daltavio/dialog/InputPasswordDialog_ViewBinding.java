/*
 * Wires InputPasswordDialog to its layout. It looks up each view by id under the given source
 * view, stores it into the dialog's package-private fields, and sends clicks on interactive views
 * to the dialog's single onViewClicked method. Views that take clicks are also kept in private
 * fields here so that unbind can detach their listeners later. unbind clears both the dialog's
 * fields and the listeners and may run only once; a second call throws. Every lookup is required,
 * so a layout missing any of these ids fails at construction rather than later with a null field.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.PassWordView;

public class InputPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private InputPasswordDialog target;

  /**
   * The views that take clicks are held here, apart from the dialog's fields, so that their
   * listeners can be removed, including for space, which has no dialog field.
   */
  private View ivCloseView;

  private View tvSpanView;

  private View llMainView;

  private View llInputView;

  private View ivXialaView;

  private View nPwdOneView;

  private View nPwdTwoView;

  private View nPwdThreeView;

  private View nPwdFourView;

  private View nPwdFiveView;

  private View nPwdSixView;

  private View nPwdSevenView;

  private View nPwdEightView;

  private View nPwdNineView;

  private View nPwdZeroView;

  private View nPwdDelView;

  /**
   * space is kept only for its listener, because the dialog declares no field for it.
   */
  private View spaceView;

  /**
   * source is the root searched for every id. All lookups must succeed before the constructor
   * returns.
   */
  public InputPasswordDialog_ViewBinding(InputPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is not found. The description
    // string names the field and method only for that message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws with a similar message if the layout
    // uses another type.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a fast double tap gives one onViewClicked call. The debounce state is shared by all
    // such listeners, so two keys tapped almost together also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    // tvPayAmount only receives text, so it is bound with the typed lookup and no listener.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // Must be a PassWordView. Its input listener is set by the dialog, not here.
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'passWordView'", PassWordView.class);
    view = Utils.findRequiredView(source, R.id.tv_span, "field 'tvSpan' and method 'onViewClicked'");
    target.tvSpan = Utils.castView(view, R.id.tv_span, "field 'tvSpan'", TextView.class);
    tvSpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // keyBoard is only shown, hidden and animated by the dialog, so no click handler is attached.
    target.keyBoard = Utils.findRequiredViewAsType(source, R.id.ll_keyboard, "field 'keyBoard'", LinearLayout.class);
    // ll_main carries the collapse-or-dismiss action in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'lLMain' and method 'onViewClicked'");
    target.lLMain = Utils.castView(view, R.id.ll_main, "field 'lLMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_input gets a listener even though onViewClicked ignores its id, which makes the view
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'lLInput' and method 'onViewClicked'");
    target.lLInput = Utils.castView(view, R.id.ll_input, "field 'lLInput'", LinearLayout.class);
    llInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_xiala routes to the case that only collapses the keypad.
    view = Utils.findRequiredView(source, R.id.iv_xiala, "field 'ivXiala' and method 'onViewClicked'");
    target.ivXiala = Utils.castView(view, R.id.iv_xiala, "field 'ivXiala'", ImageView.class);
    ivXialaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten digit keys and the delete key all follow one pattern: find the view, cast it to
    // TextView, remember it for unbind, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.n_pwd_one, "field 'nPwdOne' and method 'onViewClicked'");
    target.nPwdOne = Utils.castView(view, R.id.n_pwd_one, "field 'nPwdOne'", TextView.class);
    nPwdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_two, "field 'nPwdTwo' and method 'onViewClicked'");
    target.nPwdTwo = Utils.castView(view, R.id.n_pwd_two, "field 'nPwdTwo'", TextView.class);
    nPwdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_three, "field 'nPwdThree' and method 'onViewClicked'");
    target.nPwdThree = Utils.castView(view, R.id.n_pwd_three, "field 'nPwdThree'", TextView.class);
    nPwdThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_four, "field 'nPwdFour' and method 'onViewClicked'");
    target.nPwdFour = Utils.castView(view, R.id.n_pwd_four, "field 'nPwdFour'", TextView.class);
    nPwdFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_five, "field 'nPwdFive' and method 'onViewClicked'");
    target.nPwdFive = Utils.castView(view, R.id.n_pwd_five, "field 'nPwdFive'", TextView.class);
    nPwdFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_six, "field 'nPwdSix' and method 'onViewClicked'");
    target.nPwdSix = Utils.castView(view, R.id.n_pwd_six, "field 'nPwdSix'", TextView.class);
    nPwdSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_seven, "field 'nPwdSeven' and method 'onViewClicked'");
    target.nPwdSeven = Utils.castView(view, R.id.n_pwd_seven, "field 'nPwdSeven'", TextView.class);
    nPwdSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_eight, "field 'nPwdEight' and method 'onViewClicked'");
    target.nPwdEight = Utils.castView(view, R.id.n_pwd_eight, "field 'nPwdEight'", TextView.class);
    nPwdEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_nine, "field 'nPwdNine' and method 'onViewClicked'");
    target.nPwdNine = Utils.castView(view, R.id.n_pwd_nine, "field 'nPwdNine'", TextView.class);
    nPwdNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.n_pwd_zero, "field 'nPwdZero' and method 'onViewClicked'");
    target.nPwdZero = Utils.castView(view, R.id.n_pwd_zero, "field 'nPwdZero'", TextView.class);
    nPwdZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete key takes the same path, and onViewClicked tells it apart by id.
    view = Utils.findRequiredView(source, R.id.n_pwd_del, "field 'nPwdDel' and method 'onViewClicked'");
    target.nPwdDel = Utils.castView(view, R.id.n_pwd_del, "field 'nPwdDel'", TextView.class);
    nPwdDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // space is looked up only for its click, so there is no cast, and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.space, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared while the dialog stays reachable for the steps
    // below.
    InputPasswordDialog target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields releases the views from it. Any later use of them in the
    // dialog throws a NullPointerException.
    target.ivClose = null;
    target.tvPayAmount = null;
    target.passWordView = null;
    target.tvSpan = null;
    target.keyBoard = null;
    target.lLMain = null;
    target.lLInput = null;
    target.ivXiala = null;
    target.nPwdOne = null;
    target.nPwdTwo = null;
    target.nPwdThree = null;
    target.nPwdFour = null;
    target.nPwdFive = null;
    target.nPwdSix = null;
    target.nPwdSeven = null;
    target.nPwdEight = null;
    target.nPwdNine = null;
    target.nPwdZero = null;
    target.nPwdDel = null;

    // Listeners are removed as well as the fields being nulled, because each listener captures the
    // dialog through target and would otherwise keep it reachable from the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSpanView.setOnClickListener(null);
    tvSpanView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    llInputView.setOnClickListener(null);
    llInputView = null;
    ivXialaView.setOnClickListener(null);
    ivXialaView = null;
    nPwdOneView.setOnClickListener(null);
    nPwdOneView = null;
    nPwdTwoView.setOnClickListener(null);
    nPwdTwoView = null;
    nPwdThreeView.setOnClickListener(null);
    nPwdThreeView = null;
    nPwdFourView.setOnClickListener(null);
    nPwdFourView = null;
    nPwdFiveView.setOnClickListener(null);
    nPwdFiveView = null;
    nPwdSixView.setOnClickListener(null);
    nPwdSixView = null;
    nPwdSevenView.setOnClickListener(null);
    nPwdSevenView = null;
    nPwdEightView.setOnClickListener(null);
    nPwdEightView = null;
    nPwdNineView.setOnClickListener(null);
    nPwdNineView = null;
    nPwdZeroView.setOnClickListener(null);
    nPwdZeroView = null;
    nPwdDelView.setOnClickListener(null);
    nPwdDelView = null;
    // space needs only its listener removed, since the dialog has no field for it.
    spaceView.setOnClickListener(null);
    spaceView = null;
  }
}
