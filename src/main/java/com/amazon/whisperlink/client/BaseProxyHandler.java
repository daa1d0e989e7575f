/*
 * Serves calls on a dynamic proxy only for methods that Object declares, sending hashCode, equals,
 * clone, toString and finalize to overridable hooks; any other call throws
 * UnsupportedOperationException.
 */
package com.amazon.whisperlink.client;

import com.amazon.whisperplay.exception.ValidationException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BaseProxyHandler implements InvocationHandler {
  private static final int HASH_SEED = 124;

  public int proxyHashCode(Object proxy) {
    // Proxies that share one handler get the same hash: this handler's hashCode() plus 124.
    return 124 + hashCode();
  }

  public boolean proxyEquals(Object proxy, Object other) {
    return proxy == other;
  }

  protected Object cloneProxy(Object proxy) {
    // The copy reuses the same loader, interfaces and handler instance, so both proxies share that
    // handler's state.
    return Proxy.newProxyInstance(proxy.getClass().getClassLoader(), proxy
        .getClass().getInterfaces(), Proxy.getInvocationHandler(proxy));
  }

  public String proxyToString(Object proxy) {
    return proxy.getClass().getName();
  }

  protected void finalizeProxy(Object proxy)
  {
  }

  public Object invoke(Object proxy, Method method, Object[] args)
    throws ValidationException
  {
    String methodName = method.getName();
    try
    {
      // The match includes parameter types, so an interface method equals(String) fails here even
      // though its name matches.
      Object.class.getDeclaredMethod(methodName, method
        .getParameterTypes());
    } catch (NoSuchMethodException e) {
      throw new UnsupportedOperationException("Bad Method Call:" + methodName);
    }

    if (methodName.equals("hashCode")) {
      return proxyHashCode(proxy);
    }
    if (methodName.equals("equals")) {
      return proxyEquals(proxy, args[0]);
    }
    if (methodName.equals("clone")) {
      return cloneProxy(proxy);
    }
    if (methodName.equals("toString")) {
      return proxyToString(proxy);
    }
    if (methodName.equals("finalize")) {
      finalizeProxy(proxy);
      return null;
    }

    throw new UnsupportedOperationException("Bad Method Call:" + methodName);
  }
}
