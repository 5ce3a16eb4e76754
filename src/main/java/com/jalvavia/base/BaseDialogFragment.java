/*
 * A generic dialog fragment base that inflates a layout, resolves its data binding and gives
 * subclasses a typed binding from onViewBound until onDestroyView. onCreate fixes the dialog
 * style. onCreateView attaches the key listener to the dialog and produces the binding.
 * onViewCreated sets the window animations before calling the onViewBound hook. Outside that span
 * the binding field is null, because onDestroyView clears it along with the cache.
 */
package com.jalvavia.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.fourk.general.R;

import java.util.LinkedHashMap;

import listeners.DialogKeyListener;

import kotlin.jvm.internal.Intrinsics;

public class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it holds a value only while
     * the fragment's view exists.
     */
    public T binding;
    public final int layoutId;
    public final LifecycleCoroutineScope lifecycleScope;
    public boolean keepAlive;
    public LinkedHashMap cache;
    public final DialogKeyListener keyListener;


    public BaseDialogFragment(int layoutId) {
        super();
        // Emptied again in onDestroyView, so cache entries never outlive the view.
        this.cache = new LinkedHashMap();
        this.layoutId = layoutId;
        this.lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Built once per fragment instance and given this fragment; each onCreateView installs the
        // same instance on the current dialog.
        this.keyListener = new DialogKeyListener(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle only has effect before the dialog is created, which is why it runs here rather
        // than in a later callback.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // getDialog is null when the fragment is not shown as a dialog; the key listener is then
        // simply not installed.
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.setOnKeyListener(keyListener);
        // reuse a binding already attached to the view, otherwise bind it by its layout tag
        ViewDataBinding viewBinding;
        if (view != null) {
            viewBinding = (ViewDataBinding) view.getTag(R.id.dataBinding);
        } else {
            viewBinding = null;
        }
        if (viewBinding == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            int boundLayoutId = DataBindingUtil.sMapper.getLayoutId((String) tag);
            // getLayoutId answers 0 for a tag it does not know, so 0 here means no mapper
            // recognises the layout.
            if (boundLayoutId == 0) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("View is not a binding layout. Tag: ", tag));
            }
            viewBinding = DataBindingUtil.sMapper.getDataBinder(null, view, boundLayoutId);
        }
        // Unchecked cast: a binding of a class other than T only fails later, where a subclass
        // uses it as T.
        this.binding = (T) viewBinding;
        if (binding != null)
            return binding.getRoot();
        else return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireDialog throws IllegalStateException when there is no dialog, so, unlike
        // onCreateView, this step assumes the fragment is shown as a dialog.
        Window window = requireDialog().getWindow();
        if (window != null)
            window.setWindowAnimations(R.style.DialogAnimation);
        // Runs after onCreateView has set binding, so overrides can use binding here.
        onViewBound();
    }

    public void onViewBound() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped and the cache is cleared, so neither holds on to the destroyed
        // view.
        this.binding = null;
        clearCache();
    }

    public void clearCache() {
        this.cache.clear();
    }

    public void onKey(int keyCode, KeyEvent event) {
    }
}
