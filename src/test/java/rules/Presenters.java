/*
 * Builds the real data layer and the collaborators that presenters and view models need, so rule
 * tests can run them under Robolectric without starting the app. Server records every request as
 * "METHOD URI BODY" and answers from a queue of replies a test sets. dataManager points the
 * network layer at that server through a system property, and Server.stop clears it again. now()
 * makes RxJava work synchronous. view() builds dynamic proxies that log each call as text, so
 * tests can assert on the sequence of view calls.
 */
package rules;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import app.attachment.MessageAttachmentHelper;
import app.config.EnvironmentManager;
import app.data.AppDataManager;
import app.network.api.NetworkApiImpl;
import app.prefs.AppPreferencesImpl;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.network.NetworkSingleton;
import co.valmera.app.ui.base.BaseActivity2;
import content.ContentHelper;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import schedulers.SchedulerProvider;

/**
 * What the rule tests hand the presenters and view models: the data layer as AppModule joins it
 * (AppDataManager over a server on 127.0.0.1 whose answers the test sets), schedulers that run a
 * call on the caller's thread, and a view that records what it is told.
 */
final class Presenters {

  /** The test's server: answers each call with the next queued reply (else 200 and "{}"). */
  static final class Server {
    /**
     * Bound to an ephemeral port on the loopback address. The port is read back when the backend
     * URL is built.
     */
    final HttpServer http;
    /**
     * Filled on the server's handler thread and read by the test thread. Appends are synchronized
     * on the list itself.
     */
    final List<String> requests = new ArrayList<>();
    /**
     * Each entry is {Integer status, String body}, taken in first-in, first-out order.
     */
    final Deque<Object[]> replies = new ArrayDeque<>();

    Server() throws IOException {
      // Port 0 lets the system choose a free port. A backlog of 0 means the system default.
      http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      http.createContext("/", exchange -> {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
          // The request URI is recorded as received, so query values stay percent-encoded (for
          // example a comma appears as %2C).
          requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        }
        Object[] reply = replies.isEmpty() ? new Object[] {200, "{}"} : replies.poll();
        byte[] bytes = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the byte count of the UTF-8 body, not its character count, so non-ASCII
        // text is framed correctly.
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      });
      http.start();
    }

    /**
     * Returns this so replies can be chained in the order the calls will be made.
     */
    Server reply(int status, String body) {
      replies.add(new Object[] {status, body});
      return this;
    }

    /**
     * Throws IndexOutOfBoundsException if no request has been recorded yet.
     */
    String last() {
      return requests.get(requests.size() - 1);
    }

    void stop() {
      http.stop(0);
      System.clearProperty(NetworkSingleton.BACKEND_URL_PROPERTY);
    }
  }

  private Presenters() {
  }

  /**
   * Forgets the screen an earlier test in this JVM left resumed (its controller never paused it),
   * so that errors reach the test's view as they do when no screen is in front.
   */
  static void noScreenInFront() {
    try {
      // BaseActivity keeps the resumed screen in a static field. Setting it to null through
      // reflection makes later errors go to the test's view.
      java.lang.reflect.Field resumed = co.valmera.app.ui.base.BaseActivity.class.getDeclaredField("resumed");
      resumed.setAccessible(true);
      resumed.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The data manager as AppModule builds it, pointed at the server, with a user signed in. */
  static AppDataManager dataManager(Server server) {
    // Every test data manager is signed in with the same access token, so requests go out as a
    // signed-in user.
    AppDataManager dataManager = dataManager(server.http.getAddress().getPort(), valmeraApp(RuntimeEnvironment.getApplication()));
    dataManager.setAccessToken("token-1");
    return dataManager;
  }

  /** The data manager as AppModule builds it for the app valmera, pointed at 127.0.0.1:port. */
  static AppDataManager dataManager(int port, ValmeraApplication valmera) {
    // The steps run in this order: clear the resumed screen, set the backend URL, set the static
    // application context, then build the data manager over those.
    noScreenInFront();
    System.setProperty(NetworkSingleton.BACKEND_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    Application app = RuntimeEnvironment.getApplication();
    ValmeraApplication.context = app;
    // The new EnvironmentManager is not kept. It is built only for what its constructor does with
    // the application.
    new EnvironmentManager(valmera);
    return new AppDataManager(app, new AppPreferencesImpl(app, "valmera_pref", "valmera_pref_app"),
        new NetworkApiImpl(new NetworkSingleton()), new MessageAttachmentHelper(), new ContentHelper(app, "valmera_v2.db"));
  }

  /** BaseActivity2 as ActivityModule builds it, over the same data manager. */
  static BaseActivity2 base(AppDataManager dataManager) {
    Application app = RuntimeEnvironment.getApplication();
    // The default FirebaseApp is initialized at most once per JVM, because a second initializeApp
    // for the default app throws. FirebaseMessaging.getInstance needs that default app.
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
    return new BaseActivity2(dataManager, now(), app, FirebaseMessaging.getInstance(), new CompositeDisposable());
  }

  /** The app's Application class on Robolectric's context, without starting the app. */
  static ValmeraApplication valmeraApp(Application app) {
    ValmeraApplication valmera = new ValmeraApplication();
    try {
      // attachBaseContext is protected on ContextWrapper, so it is called by reflection. This
      // gives the application Robolectric's context without running onCreate.
      java.lang.reflect.Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
      attach.setAccessible(true);
      attach.invoke(valmera, app);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    return valmera;
  }

  /** Both schedulers run the work on the caller's thread, so a call has ended when it returns. */
  static SchedulerProvider now() {
    return new SchedulerProvider() {
      @Override
      public Scheduler io() {
        // The trampoline scheduler runs work on the current thread, after any work already queued
        // there, so subscribe does not return early.
        return Schedulers.trampoline();
      }

      @Override
      public Scheduler ui() {
        return Schedulers.trampoline();
      }
    };
  }

  /** A view of the given interface that adds "name(arg, ...)" to calls for each call it gets. */
  static <V> V view(Class<V> type, List<String> calls) {
    return view(type, calls, java.util.Collections.emptyMap());
  }

  /** The same, answering the methods named in answers with their values. */
  static <V> V view(Class<V> type, List<String> calls, java.util.Map<String, Object> answers) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      // For a proxy, only equals, hashCode and toString arrive declared by Object. They get
      // identity semantics, and toString returns the interface's simple name.
      if (method.getDeclaringClass() == Object.class) {
        switch (method.getName()) {
          case "equals":
            return proxy == args[0];
          case "hashCode":
            return System.identityHashCode(proxy);
          default:
            return type.getSimpleName();
        }
      }
      // Arrays.toString gives "[a, b]", and the brackets are cut off. So showToast(123) is logged
      // as "showToast(123)", and a call with no arguments as "name()".
      String text = args == null ? "" : Arrays.toString(args);
      calls.add(method.getName() + "(" + (text.isEmpty() ? "" : text.substring(1, text.length() - 1)) + ")");
      // Answers match by method name only, so all overloads with that name return the same value.
      if (answers.containsKey(method.getName())) return answers.get(method.getName());
      Class<?> r = method.getReturnType();
      // Primitive return types need a non-null default here, because returning null for them from
      // the handler would throw when the proxy unboxes it.
      if (r == boolean.class) return false;
      if (r == int.class) return 0;
      if (r == long.class) return 0L;
      if (r == float.class) return 0f;
      if (r == double.class) return 0d;
      return null;
    }));
  }
}
