package rules;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.data.AppDataManager;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.network.NetworkSingleton;
import co.valmera.app.ui.base.BaseActivity2;
import schedulers.SchedulerProvider;

/**
 * What the rule tests share: the data manager as AppModule joins it, against a server on
 * 127.0.0.1 that answers every call with the body the test sets; schedulers that run at once;
 * and views that write down the calls they get.
 */
final class Rig implements AutoCloseable {

  /** Requests as "METHOD path?query body". */
  final List<String> requests = new ArrayList<>();
  /** The calls the views made as "name(arg, arg)". */
  final List<String> calls = new ArrayList<>();
  /** Names of the view's boolean methods that answer true. */
  final java.util.Set<String> yes = new java.util.HashSet<>();
  /**
   * Volatile because the server's handler threads read status and body while the test thread sets
   * them. A new value applies to every later request until it is changed again.
   */
  volatile int status = 200;
  volatile String body = "{}";
  final Application app;
  /** The app's Application class on Robolectric's context, not started. */
  final ValmeraApplication valmera;
  final AppDataManager dataManager;
  private final HttpServer server;

  Rig() throws Exception {
    // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Adds are guarded by the list's monitor because the handler runs off the test thread. For
      // example, an empty-body GET of /x?a=1 is recorded as "GET /x?a=1 " with a trailing space,
      // and the query keeps its raw percent-encoding.
      synchronized (requests) {
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
            + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()) + " "
            + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      }
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      // The fixed length is the UTF-8 byte count, so the default "{}" is sent with a length of 2.
      exchange.sendResponseHeaders(status, bytes.length);
      // Closing the response stream ends the exchange.
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    // The server must already be started here, because its bound port is read below to point the
    // data manager at it.
    app = RuntimeEnvironment.getApplication();
    valmera = Presenters.valmeraApp(app);
    dataManager = Presenters.dataManager(server.getAddress().getPort(), valmera);
  }

  @Override
  public void close() {
    // A delay of 0 stops the server without waiting for open exchanges.
    server.stop(0);
    System.clearProperty(NetworkSingleton.BACKEND_URL_PROPERTY);
  }

  /** The screen side that the view models report to, as ActivityModule makes it. */
  BaseActivity2 base() {
    return Presenters.base(dataManager);
  }

  /** io and ui both run on the caller's thread, so a presenter's call is done when it returns. */
  static final SchedulerProvider NOW = Presenters.now();

  /** A view of the type that writes each call into calls and answers with a zero value. */
  <V> V view(Class<V> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      // Object's methods are answered here and never recorded, so collections or messages that
      // touch the proxy add nothing to calls. toString gives the interface name.
      if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
      }
      // For example, showTestTime("10:00") is recorded as "showTestTime(10:00)", a null argument
      // prints as "null", and a call with no arguments becomes "name()".
      String call = method.getName() + "(" + (args == null ? "" : String.join(", ",
          Arrays.stream(args).map(String::valueOf).toArray(String[]::new))) + ")";
      synchronized (calls) {
        calls.add(call);
      }
      Class<?> r = method.getReturnType();
      if (r == boolean.class) return yes.contains(method.getName());
      // A long return needs a Long, because the proxy unboxes the returned object to the declared
      // type.
      if (r == int.class || r == long.class || r == short.class || r == byte.class) return r == long.class ? (Object) 0L : (Object) 0;
      if (r == double.class) return 0d;
      if (r == float.class) return 0f;
      if (r == char.class) return (char) 0;
      // Object return types and void get null.
      return null;
    }));
  }

  /** The calls whose name is this, in order. */
  List<String> calls(String name) {
    List<String> out = new ArrayList<>();
    // Matching the name plus "(" keeps "onError" from also matching a method such as
    // "onErrorShown".
    for (String c : calls) if (c.startsWith(name + "(")) out.add(c);
    return out;
  }

  /** The id of an app string. */
  static String string(int id) {
    // Returns the resolved text of the resource id, not the id.
    return RuntimeEnvironment.getApplication().getString(id);
  }
}
