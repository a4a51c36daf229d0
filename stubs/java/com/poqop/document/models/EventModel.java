// Part of the vudroid stand-in: a model's listeners, any object; each event goes to those of its type.
package com.poqop.document.models;

import java.util.ArrayList;
import java.util.List;

public abstract class EventModel {
    private final List<Object> listeners = new ArrayList<>();

    public void addEventListener(Object listener) {
        listeners.add(listener);
    }

    <T> List<T> listeners(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object o : listeners) {
            if (type.isInstance(o)) {
                list.add(type.cast(o));
            }
        }
        return list;
    }
}
