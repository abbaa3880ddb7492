package jobs;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import run.StartApp;

/**
 * What the jobs' tests share: signing in through the start (StartApp, with the data file's
 * tutor and student), opening screens as the app does, letting the app's calls to the backend
 * stand-in finish, and reading what the backend stored.
 */
final class Jobs {

  static final String TUTOR = "9000000001";
  static final String STUDENT = "9000000002";
  static final String PARENT = "9000000003";

  private Jobs() {
  }

  /** Signs in through the sign-in screens with the data file's OTP; returns the home screen. */
  static Activity signIn(String phone) throws Exception {
    forgetMessages();
    return StartApp.run(phone, "123456");
  }

  /**
   * A new run shows no message of an earlier test: Material keeps the message on screen in a
   * static queue, whose timeout the next test's reset clock never reaches, and a new message (a
   * screen's refusal) would wait behind it for good.
   */
  private static void forgetMessages() throws ReflectiveOperationException {
    Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
    java.lang.reflect.Method instance = manager.getDeclaredMethod("getInstance");
    instance.setAccessible(true);
    for (String queued : new String[]{"currentSnackbar", "nextSnackbar"}) {
      java.lang.reflect.Field field = manager.getDeclaredField(queued);
      field.setAccessible(true);
      field.set(instance.invoke(null), null);
    }
  }

  /**
   * Signs in as another user, as on a phone of their own: the app's saved preferences are cleared
   * first (the backend stand-in keeps what earlier calls stored); returns their home screen.
   */
  static Activity signInAgain(String phone) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    File[] prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs").listFiles();
    for (File f : prefs == null ? new File[0] : prefs) {
      app.getSharedPreferences(f.getName().replaceFirst("\\.xml$", ""), Context.MODE_PRIVATE).edit().clear().commit();
    }
    return signIn(phone);
  }

  /** Starts an Activity from the intent, as startActivity would. */
  static <A extends Activity> A open(Class<A> type, Intent intent) {
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Shows a fragment in the host's content, as the host's own screen does. */
  static <F extends Fragment> F show(FragmentActivity host, F fragment) {
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /**
   * Runs the main looper until the condition holds (the app's calls run on other threads); false
   * after 30 s. A condition that throws, on a record the server has not written yet or a dialog not shown yet, does not hold yet.
   */
  static boolean await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300; i++) {
      ShadowLooper.idleMainLooper();
      try {
        if (done.getAsBoolean()) return true;
      } catch (RuntimeException | AssertionError notYet) {
        // asked again below
      }
      Thread.sleep(100);
    }
    return false;
  }

  /** The first record of the data file's array whose key has this value, or null. */
  static JsonObject stored(String array, String key, Object value) {
    synchronized (StartApp.backend.store) { // the server's threads write it under this lock
      for (JsonElement e : StartApp.backend.store.array(array)) {
        JsonElement v = e.getAsJsonObject().get(key);
        if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The view with this id name if shown, else null. */
  static View view(View root, String idName) {
    int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    View v = id == 0 ? null : root.findViewById(id);
    return v != null && v.isShown() ? v : null;
  }

  /** All texts shown under the view, one a line. */
  static String texts(View v) {
    StringBuilder out = new StringBuilder();
    if (v.getVisibility() != View.VISIBLE) return "";
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out.toString();
  }

  /** Clicks the shown view with this id name, as a tap does; fails when it is not shown. */
  static void click(View root, String idName) {
    View v = view(root, idName);
    if (v == null) throw new AssertionError("not shown: " + idName);
    v.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Clicks the shown view whose text is this (or its nearest clickable parent), as a tap does. */
  static void clickText(View root, String text) {
    View v = scrollTo(root, text) ? withText(root, text) : null;
    if (v == null) throw new AssertionError("no text shown: " + text);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Long-presses the shown view whose text is this (or its nearest long-clickable parent), as a long tap does. */
  static void longClickText(View root, String text) {
    View v = scrollTo(root, text) ? withText(root, text) : null;
    if (v == null) throw new AssertionError("no text shown: " + text);
    while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performLongClick();
    ShadowLooper.idleMainLooper();
  }

  /** Scrolls the shown lists under the view until a text shows, as a swipe does; false when none shows it. */
  static boolean scrollTo(View root, String text) {
    java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
    lists(root, lists);
    for (androidx.recyclerview.widget.RecyclerView list : lists) {
      for (int i = 0; withText(root, text) == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
        list.scrollToPosition(i);
        ShadowLooper.idleMainLooper();
      }
    }
    return withText(root, text) != null;
  }

  private static void lists(View v, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }
  }

  /** The shown TextView whose text is this, or null. */
  static TextView withText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = withText(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** The shown view with this id name in the row (the nearest parent holding one) that shows this text. */
  static View inRow(View root, String text, String idName) {
    View row = withText(root, text);
    if (row == null) throw new AssertionError("no text shown: " + text);
    while (view(row, idName) == null) {
      if (!(row.getParent() instanceof View)) throw new AssertionError("no " + idName + " beside " + text);
      row = (View) row.getParent();
    }
    return view(row, idName);
  }

  /** Types into the shown field with this id name. */
  static void type(View root, String idName, String text) {
    View v = view(root, idName);
    if (!(v instanceof TextView)) throw new AssertionError("no field shown: " + idName);
    ((TextView) v).setText(text);
    ShadowLooper.idleMainLooper();
  }

  /** Types into the first shown field under the view, such as a dialog's one field. */
  static void typeIn(View root, String text) {
    View field = firstField(root);
    if (field == null) throw new AssertionError("no field shown");
    ((TextView) field).setText(text);
    ShadowLooper.idleMainLooper();
  }

  private static View firstField(View v) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof android.widget.EditText) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = firstField(((ViewGroup) v).getChildAt(i));
      if (found != null) return found;
    }
    return null;
  }

  /** The Activity that this one started next (waiting up to 30 s), created and shown as the system would; fails when none. */
  @SuppressWarnings("unchecked")
  static <A extends Activity> A started(Activity from) throws ClassNotFoundException, InterruptedException {
    await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
    Intent next = Shadows.shadowOf(from).getNextStartedActivity();
    if (next == null || next.getComponent() == null) throw new AssertionError("no screen started from " + from);
    Class<A> type = (Class<A>) Class.forName(next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  /** Runs the service the app started last, created and started as the system would; fails when none. */
  @SuppressWarnings("unchecked")
  static <S extends Service> S service() throws ClassNotFoundException {
    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    if (next == null || next.getComponent() == null) throw new AssertionError("no service started");
    Class<S> type = (Class<S>) Class.forName(next.getComponent().getClassName());
    return Robolectric.buildService(type, next).create().startCommand(0, 1).get();
  }

  /** Answers the system's file picker that this screen opened last with the file, as a user picking it does. */
  static void pick(Activity from, File file) {
    ShadowActivity.IntentForResult picker = Shadows.shadowOf(from).getNextStartedActivityForResult();
    if (picker == null) throw new AssertionError("no picker opened from " + from);
    Shadows.shadowOf(from).getNextStartedActivity();
    Shadows.shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    ShadowLooper.idleMainLooper();
  }

  /** Picks the home's bottom tab with this title, as a tap on it does. */
  static void tab(Activity home, String title) throws InterruptedException {
    com.google.android.material.bottomnavigation.BottomNavigationView nav = home.findViewById(
        home.getResources().getIdentifier("bottom_view", "id", home.getPackageName()));
    boolean picked = await(() -> { // the tabs come with the home's answer
      for (int i = 0; i < nav.getMenu().size(); i++) {
        if (title.contentEquals(nav.getMenu().getItem(i).getTitle())) {
          nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
          return true;
        }
      }
      return false;
    });
    if (!picked) throw new AssertionError("no bottom tab " + title);
    ShadowLooper.idleMainLooper();
  }

  /** The title of the home's bottom tab now picked. */
  static String tabShown(Activity home) {
    com.google.android.material.bottomnavigation.BottomNavigationView nav = home.findViewById(
        home.getResources().getIdentifier("bottom_view", "id", home.getPackageName()));
    return String.valueOf(nav.getMenu().findItem(nav.getSelectedItemId()).getTitle());
  }

  /** The view of the home's bottom tab now picked. */
  static View page(Activity home) {
    androidx.viewpager.widget.ViewPager pager = home.findViewById(
        home.getResources().getIdentifier("view_pager_home", "id", home.getPackageName()));
    return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
  }

  /** Opens the home's drawer with its FAB and clicks the option with this name. */
  static void drawer(Activity home, String option) {
    openDrawer(home);
    clickText(home.getWindow().getDecorView(), option);
  }

  /** Opens the home's drawer with its FAB. */
  static void openDrawer(Activity home) {
    click(home.getWindow().getDecorView(), "fab_home");
    settle(home);
  }

  /** Presses the keyboard's action key (search, done) in the shown field with this id name. */
  static void submit(View root, String idName) {
    View v = view(root, idName);
    if (!(v instanceof TextView)) throw new AssertionError("no field shown: " + idName);
    ((TextView) v).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    ShadowLooper.idleMainLooper();
  }

  /**
   * Answers what this screen asked for last with startActivityForResult (a system picker), as
   * the user's choice there does; fails when it asked for nothing.
   */
  static void answer(Activity from, int resultCode, Intent data) {
    org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(from).getNextStartedActivityForResult();
    if (asked == null) throw new AssertionError("nothing asked for from " + from);
    Shadows.shadowOf(from).getNextStartedActivity();
    Shadows.shadowOf(from).receiveResult(asked.intent, resultCode, data);
    ShadowLooper.idleMainLooper();
  }

  /** Clicks the view with this id name in the list row that shows this text, as a tap on it does. */
  static void clickInRow(View root, String text, String idName) {
    View row = withText(root, text);
    if (row == null) throw new AssertionError("no text shown: " + text);
    while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
    click(row, idName);
  }

  /** The window of the dialog shown last that still shows (a sheet, list or picker; a closed progress dialog is passed over); fails when none is showing. */
  static View dialog() {
    View window = dialog(any -> true);
    if (window == null) throw new AssertionError("no dialog shown");
    return window;
  }

  /** The window of the dialog shown last that still shows and passes the check, or null. */
  static View dialog(java.util.function.Predicate<View> check) {
    java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      View window = shown.get(i).getWindow().getDecorView();
      if (shown.get(i).isShowing() && check.test(window)) return window;
    }
    return null;
  }

  /** The row of a list (the list's child) that shows this text, or null. */
  static View row(View root, String text) {
    View v = withText(root, text);
    while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
      v = v.getParent() instanceof View ? (View) v.getParent() : null;
    }
    return v;
  }

  /** Taps the option with this title in the popup menu shown last (a row's options), as a tap on it does. */
  static void popup(String title) {
    android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
    if (menu == null) throw new AssertionError("no popup menu shown");
    for (int i = 0; i < menu.getMenu().size(); i++) {
      android.view.MenuItem item = menu.getMenu().getItem(i);
      if (title.contentEquals(item.getTitle())) {
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    throw new AssertionError("no popup option " + title);
  }

  /** Taps the item with this text in the list of the dialog shown last. */
  static void choose(String text) throws InterruptedException {
    // The list's dialog may show after a progress dialog that its items are loaded behind.
    try {
      if (chooseShown(text)) return;
    } catch (RuntimeException | AssertionError notYet) {
      // waited for below
    }
    if (!await(() -> chooseShown(text))) throw new AssertionError("no item " + text);
  }

  private static boolean chooseShown(String text) {
    android.widget.ListView list = (android.widget.ListView) find(dialog(), android.widget.ListView.class);
    for (int i = 0; i < list.getCount(); i++) {
      if (text.contentEquals(String.valueOf(list.getItemAtPosition(i)))) {
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
        ShadowLooper.idleMainLooper();
        return true;
      }
    }
    return false;
  }

  private static View find(View v, Class<?> type) {
    if (type.isInstance(v)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Lets the screen's animations (a drawer sliding open) run to their end, as half a second of frames would. */
  static void settle(Activity activity) {
    View root = activity.getWindow().getDecorView();
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 30; i++) {
      ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
      root.draw(canvas);
    }
  }

  /** A field of a screen, such as its injected presenter. */
  static Object field(Object owner, String name) throws ReflectiveOperationException {
    for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
      try {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  /**
   * Once the started screen finishes (its calls done), hands the result it finished with back to
   * the screen that started it, as the system does; fails when it does not finish.
   */
  static void returned(Activity from, Activity started) throws InterruptedException {
    if (!await(started::isFinishing)) throw new AssertionError(started + " did not finish");
    org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(started);
    Shadows.shadowOf(from).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    ShadowLooper.idleMainLooper();
  }

  /** Turns the screen (a configuration change): the system makes it again from its saved state; returns the new one. */
  static Activity turned(Activity screen) {
    screen.recreate();
    ShadowLooper.idleMainLooper();
    for (Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
      if (shown.getClass() == screen.getClass() && shown != screen) return shown;
    }
    throw new AssertionError(screen + " was not made again");
  }

  /** Leaves the screen with the back key: it finishes, and is paused, stopped and destroyed as the system does. */
  static void back(Activity screen) {
    screen.onBackPressed();
    android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
    system.callActivityOnPause(screen);
    system.callActivityOnStop(screen);
    system.callActivityOnDestroy(screen);
    ShadowLooper.idleMainLooper();
  }

  /** Picks the option with this title in the screen's options menu, as a tap on it does. */
  static void menu(Activity activity, String title) {
    android.view.Menu menu = new androidx.appcompat.view.menu.MenuBuilder(activity);
    activity.onCreateOptionsMenu(menu);
    for (int i = 0; i < menu.size(); i++) {
      if (title.contentEquals(menu.getItem(i).getTitle())) {
        Shadows.shadowOf(activity).clickMenuItem(menu.getItem(i).getItemId());
        ShadowLooper.idleMainLooper();
        return;
      }
    }
    throw new AssertionError("no menu option " + title);
  }

  /** Sets the shown date picker to the day this many days from today and confirms it, as a user does. */
  static void pickDate(int daysFromToday) {
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    java.util.Calendar day = java.util.Calendar.getInstance();
    day.add(java.util.Calendar.DAY_OF_YEAR, daysFromToday);
    picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /** Sets the shown time picker to this time and confirms it, as a user does. */
  static void pickTime(int hour, int minute) {
    android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    picker.updateTime(hour, minute);
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  /**
   * Signs in as another user does on their own phone: the first phone's screens are put away and
   * the app's stored preferences wiped, as on a fresh install, then the sign-in screens are gone
   * through again.
   */
  static Activity signInOnAnotherPhone(String phone) throws Exception {
    // The first phone's screens are not on this one: their windows are taken away (their objects stay, as on that phone).
    for (Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
      View decor = shown.getWindow().peekDecorView();
      if (decor != null && decor.isAttachedToWindow()) shown.getWindowManager().removeViewImmediate(decor);
    }
    return signInAgain(phone);
  }

  /**
   * Fills the phone's contacts with these people (a name, then its number, for each), as the
   * contacts app holds them, and lets the app read them, as a user who allowed it once has.
   */
  static void contacts(String... nameThenNumber) {
    PhoneContacts.rows = nameThenNumber;
    Robolectric.buildContentProvider(PhoneContacts.class).create(android.provider.ContactsContract.AUTHORITY);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
  }

  /** The phone's contacts: each contact's name and number, in the columns the contacts app names. */
  public static final class PhoneContacts extends android.content.ContentProvider {
    static String[] rows = {};

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {
          android.provider.ContactsContract.Contacts.DISPLAY_NAME, android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
      for (int i = 0; i + 1 < rows.length; i += 2) cursor.addRow(new Object[] {rows[i], rows[i + 1]});
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, android.content.ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
