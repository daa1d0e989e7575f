/*
 * Lets a java.lang.reflect.Proxy pass each interface call, with its arguments, on to a wrapped
 * LiveChannelState.
 */
package com.dallatia.camviewplus.utils.product;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards every proxied call to the wrapped product configuration.
 */
public class ProductInvocationHandler implements InvocationHandler {

    private LiveChannelState target;

    public ProductInvocationHandler(LiveChannelState target) {
        this.target = target;
    }
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
        // Proxied equals, hashCode and toString calls also reach this method and are answered by
        // the target.
        return method.invoke(target, args);
    }

}
