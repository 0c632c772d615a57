package com.melmemex.app.framework.reflection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.app.view.viewholder.BasicViewHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Builds view holders: the layout is named after the holder class in lower case, and each public
 * View field gets the view whose id has the field's name.
 */
public class ReflectUtils {
    public static <T extends BasicViewHolder> T injectViewHolder(Class<T> holderClass, LayoutInflater inflater, ViewGroup parent) {
        Context context = inflater.getContext();
        String pkg = context.getPackageName();
        int layout = context.getResources().getIdentifier(holderClass.getSimpleName().toLowerCase(), "layout", pkg);
        View root = inflater.inflate(layout, parent, false);
        try {
            T holder = holderClass.newInstance();
            for (Field field : holderClass.getFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    int id = context.getResources().getIdentifier(field.getName(), "id", pkg);
                    field.set(holder, root.findViewById(id));
                }
            }
            holder.rootView = root;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(holderClass.getName(), e);
        }
    }
}
