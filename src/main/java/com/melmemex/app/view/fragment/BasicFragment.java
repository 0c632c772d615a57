/*
 * Builds each subclass's view from a view holder class picked by the type argument VH, then gives
 * subclasses that holder and a helper for the host activity's title bar. onCreateView finds VH by
 * reflection, has ReflectUtils inflate the holder, and returns the holder's root view. Subclasses
 * read viewHolder from onActivityCreated on, which runs after onCreateView has set it. setHeader
 * looks its views up in the activity rather than in this fragment's view, so the host layout must
 * contain them.
 */
package com.melmemex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmemex.app.R;
import com.melmemex.app.framework.reflection.ReflectUtils;
import com.melmemex.app.view.viewholder.BasicViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is its view holder VH (see ReflectUtils), shown by BasicFragmentActivity.
 */
public class BasicFragment<VH extends BasicViewHolder> extends Fragment {
    /**
     * Null until onCreateView runs, and set again each time the view is recreated.
     */
    protected VH viewHolder;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Climbs from the runtime class until it reaches a parameterized superclass, so a subclass
        // of NewsFrag would still reach BasicFragment<Recycler_frag>. The first type argument
        // found there is taken as VH, so a class without such a superclass in its chain never gets
        // a holder.
        Type parent = getClass().getGenericSuperclass();
        while (!(parent instanceof ParameterizedType)) {
            parent = ((Class<?>) parent).getGenericSuperclass();
        }
        Class<VH> type = (Class<VH>) ((ParameterizedType) parent).getActualTypeArguments()[0];
        viewHolder = ReflectUtils.injectViewHolder(type, inflater, container);
        return viewHolder.getRootView();
    }

    public VH getViewHolder() {
        return viewHolder;
    }

    protected void setHeader(boolean showBack, String title, String rightText) {
        setHeader(showBack, title, rightText, null);
    }

    /** Fills the host's title bar: back button, title, and a right-hand text with its action. */
    protected void setHeader(boolean showBack, String title, String rightText, View.OnClickListener rightListener) {
        View back = getActivity().findViewById(R.id.ic_back);
        back.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) getActivity().findViewById(R.id.title_name)).setText(title);
        TextView right = getActivity().findViewById(R.id.finish_btn);
        right.setText(rightText);
        // The right text shows only when it is non-empty. The three-argument overload passes a
        // null listener, which replaces any earlier click action.
        right.setVisibility(rightText == null || rightText.length() == 0 ? View.GONE : View.VISIBLE);
        right.setOnClickListener(rightListener);
    }
}
