/*
 * Prepares a JVM-only Android build by staging the sources, then, unless the outputs are newer
 * than every input, unpacking the AAR dependencies, patching their resources for aapt v1, running
 * aapt, and generating library R classes and a Robolectric config. main sets the static base and
 * target paths first, and every helper resolves paths against them. stageSources always runs, even
 * when the rest is up to date, and it uses aar-classes.txt from the previous run to tell AAR
 * classes apart from app classes in target/classes. Macros are collected from every resource tree
 * before any tree is rewritten, because fixResources both strips macro definitions and expands
 * macro references.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build steps that Maven cannot do, for a JVM/Robolectric-only build (no SDK, no Gradle).
 * Run by the pom in generate-sources as:
 *   java tools/AndroidPrep.java BASEDIR APP_PACKAGE FRAMEWORK_RES AAPT MIN_SDK TARGET_SDK
 *
 *  0. writes target/AndroidManifest.xml = src/main/AndroidManifest.xml plus what AGP would inject:
 *     package= (AGP 8 keeps it in build.gradle 'namespace'), <uses-sdk> and ${applicationId};
 *  1. reads target/aars.txt (dependency:build-classpath, includeTypes=aar, in class-path order);
 *  2. unpacks each AAR: classes.jar + libs/*.jar  -> target/classes (so javac/kotlinc/surefire see them),
 *     res/, assets/, AndroidManifest.xml, R.txt   -> target/aar/NN-name/;
 *  3. rewrites what Debian's aapt (v1) cannot read (aapt2-only syntax) in the AAR resources and
 *     in a copy of the app's res (target/app-res);
 *  4. runs aapt package: app res + all AAR res -> target/resources.ap_ (compiled resources APK),
 *     R.java of the app (target/generated-sources/r) and the merged symbol table target/r/R.txt;
 *  5. writes an R class for each library package, holding that library's symbols (its R.txt)
 *     with the final ids of the app (what AGP does);
 *  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
 *  7. stages the sources (src/main/java and stubs/) into target/staged-sources, leaving out the
 *     files that not-yet-compiled.txt lists (one path a line, relative to BASEDIR).
 */
public class AndroidPrep {
  /**
   * These are set at the start of main and are null before that, so every helper that resolves
   * target/... paths can only run after main has set them.
   */
  static Path base, target;

  /**
   * Needs all six arguments in the documented order; with fewer, args[5] throws
   * ArrayIndexOutOfBoundsException before anything is staged or written.
   */
  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath().normalize();
    String appPackage = args[1];
    String framework = args[2];
    String aapt = args[3];
    String minSdk = args[4], targetSdk = args[5];
    target = base.resolve("target");
    long t0 = System.currentTimeMillis();
    // Runs before the up-to-date check, because not-yet-compiled.txt is not among the checked
    // inputs and the staged set must follow it on every run.
    stageSources();

    Path aarList = target.resolve("aars.txt");
    List<Path> aars = new ArrayList<>();
    // aars.txt is one line of paths joined by the platform separator (':' on Unix). Entries not
    // ending in .aar, such as plain jars, are skipped, and the order is kept because it later
    // decides resource priority. An empty file yields [""], which gives zero AARs.
    for (String s : Files.readString(aarList).trim().split(Pattern.quote(File.pathSeparator))) {
      if (s.trim().endsWith(".aar")) aars.add(Paths.get(s.trim()));
    }
    Path srcManifest = base.resolve("src/main/AndroidManifest.xml");
    Path manifest = target.resolve("AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");
    Path apk = target.resolve("resources.ap_");
    Path genDir = target.resolve("generated-sources/r");
    Path classes = target.resolve("classes");
    Path self = base.resolve("tools/AndroidPrep.java");

    // up to date?  (classes dir is checked via a marker that dies with 'mvn clean')
    Path marker = classes.resolve("META-INF/aar-classes.marker");
    // Each input's time is the latest modification time found by walking it, and a missing input
    // counts as 0. Listing this script and pom.xml means that editing either one forces a rerun.
    long newestInput = 0;
    for (Path in : List.of(appRes, appAssets, srcManifest, aarList, self, base.resolve("pom.xml"))) {
      newestInput = Math.max(newestInput, newest(in));
    }
    // The skip needs the apk to be strictly newer than every input.
    if (Files.exists(apk) && Files.exists(marker) && Files.getLastModifiedTime(apk).toMillis() > newestInput) {
      System.out.println("[android-prep] up to date");
      return;
    }

    // 0: manifest
    Files.createDirectories(target);
    // Regenerated on every run from the source manifest; aapt reads it through -M and Robolectric
    // through android_merged_manifest.
    Files.writeString(manifest, completeManifest(Files.readString(srcManifest), appPackage, minSdk, targetSdk));

    // 1+2: unpack
    Path aarDir = target.resolve("aar");
    // aar/ is wiped so that the res and manifest of an AAR that is no longer listed, or that got a
    // new index, do not linger.
    deleteTree(aarDir);
    Files.createDirectories(classes);
    List<Lib> libs = new ArrayList<>();
    int i = 0;
    for (Path aar : aars) {
      // A two-digit index keeps class-path order in the directory names and keeps two AARs with
      // the same file name apart, e.g. the third entry foo.aar becomes 02-foo. From the hundredth
      // entry on, %02d gives three digits.
      String name = String.format("%02d-%s", i++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path dir = aarDir.resolve(name);
      Files.createDirectories(dir);
      // Every AAR's classes go into the one target/classes directory with REPLACE_EXISTING, so for
      // a class present in two AARs the later one in class-path order wins. For resources it is
      // the other way round.
      unpackAar(aar, dir, classes);
      Lib lib = new Lib();
      lib.dir = dir;
      // This is null when the AAR has no manifest or no package attribute; such a library gets no
      // R class in step 5.
      lib.pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      libs.add(lib);
    }
    Files.createDirectories(marker.getParent());
    // Written only after every AAR is unpacked, so an interrupted unpack leaves no marker and the
    // next run does not skip.
    Files.writeString(marker, "AAR classes merged by tools/AndroidPrep.java\n");
    // After stageSources pruned the app classes and before any compile, target/classes holds the
    // AAR content, so this list is what the next run's stageSources keeps. Paths are relative and
    // use the platform separator.
    try (Stream<Path> s = Files.walk(classes)) {
      Files.write(target.resolve("aar-classes.txt"), s.filter(Files::isRegularFile)
          .map(f -> classes.relativize(f).toString()).collect(Collectors.toList()));
    }

    // 3: fix aapt2-only syntax.  Macros are global (defined in one lib, used in another), collect first.
    //    The app's own res/ gets the same treatment, on a copy (target/app-res).
    Path appResFixed = target.resolve("app-res");
    // The copy is rebuilt from src/main/res on every run, so the fixes never touch the sources and
    // always start from them.
    deleteTree(appResFixed);
    if (Files.isDirectory(appRes)) copyTree(appRes, appResFixed);
    // There is one map for every tree, and a later put under the same name overwrites the earlier
    // one, so macros of the app's res, collected last, replace library definitions of the same
    // name.
    Map<String, String> macros = new HashMap<>();
    for (Lib lib : libs) collectMacros(lib.dir.resolve("res"), macros);
    collectMacros(appResFixed, macros);
    // fixed counts the files that were actually rewritten, across the app copy and every library.
    int fixed = fixResources(appResFixed, macros);
    for (Lib lib : libs) fixed += fixResources(lib.dir.resolve("res"), macros);

    // 4: aapt
    Path symDir = target.resolve("r");
    deleteTree(genDir);
    Files.createDirectories(genDir);
    Files.createDirectories(symDir);
    // -f overwrites existing output, -m writes R.java into package directories under -J, and
    // --auto-add-overlay lets later -S directories add resources that the first one lacks.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework,
        "-J", genDir.toString(), "--output-text-symbols", symDir.toString(), "-F", apk.toString()));
    // resource priority: first -S wins: app, then libraries in class-path order
    if (Files.isDirectory(appResFixed)) { cmd.add("-S"); cmd.add(appResFixed.toString()); }
    for (Lib lib : libs) {
      if (Files.isDirectory(lib.dir.resolve("res"))) { cmd.add("-S"); cmd.add(lib.dir.resolve("res").toString()); }
    }
    // Assets follow the same order: the app's first, then each library's in class-path order;
    // missing directories are left out of the command.
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Lib lib : libs) {
      if (Files.isDirectory(lib.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.dir.resolve("assets").toString()); }
    }
    // A non-zero exit throws, so a failed aapt ends main before the R classes and the Robolectric
    // config are written.
    run(cmd);

    // 5: library R classes
    Map<String, String[]> table = readSymbols(symDir.resolve("R.txt"));
    // Seeded with the app package because aapt has already written its R.java into genDir. Through
    // done.add, a package shared by two libraries gets one R class, built from the first one's
    // R.txt.
    Set<String> done = new HashSet<>(List.of(appPackage));
    int rClasses = 0, missing = 0;
    for (Lib lib : libs) {
      Path rtxt = lib.dir.resolve("R.txt");
      // Libraries are skipped when they have no package, no R.txt or an empty one, or a package
      // that was already written.
      if (lib.pkg == null || !Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(lib.pkg)) continue;
      // missing sums, over all libraries, the symbols of a library's R.txt that the merged table
      // lacks; those symbols are dropped.
      missing += writeLibraryR(lib.pkg, rtxt, table, genDir);
      rClasses++;
    }

    // 6: Robolectric config (binary resources mode reads android_resource_apk)
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    // Paths are absolute, since base was made absolute in main.
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_merged_manifest", manifest.toString());
    // Only the app's assets directory is named here, though library assets went into the apk
    // through -A.
    if (Files.isDirectory(appAssets)) p.setProperty("android_merged_assets", appAssets.toString());
    p.setProperty("android_custom_package", appPackage);
    // test-classes is on the test class path, where Robolectric finds
    // com/android/tools/test_config.properties; Properties.store also writes a timestamp comment
    // line.
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "written by tools/AndroidPrep.java"); }

    System.out.printf("[android-prep] %d AARs, %d res files rewritten, %d library R classes"
        + " (%d stale library symbols dropped), %d ms%n",
        aars.size(), fixed, rClasses, missing, System.currentTimeMillis() - t0);
  }

  /**
   * dir is the library's folder under target/aar; pkg comes from its manifest and may be null.
   */
  static class Lib { Path dir; String pkg; }

  // ---------------------------------------------------------------- sources

  static void stageSources() throws IOException {
    // target/classes holds the AARs' classes and the app's; drop the app's from an earlier build,
    // so that a file now left out can't be satisfied by its stale class
    Path classes = target.resolve("classes"), aarList = target.resolve("aar-classes.txt");
    // Both must exist, so on a first build or after mvn clean nothing is deleted. Only files are
    // deleted; emptied directories stay.
    if (Files.exists(aarList) && Files.isDirectory(classes)) {
      Set<String> keep = new HashSet<>(Files.readAllLines(aarList));
      try (Stream<Path> s = Files.walk(classes)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (!keep.contains(classes.relativize(f).toString())) Files.delete(f);
        }
      }
    }
    Path staged = target.resolve("staged-sources");
    // Rebuilt from scratch every run, so a file that was deleted, or that was newly listed in
    // not-yet-compiled.txt, is no longer staged.
    deleteTree(staged);
    Set<String> left = new HashSet<>();
    Path list = base.resolve("not-yet-compiled.txt");
    if (Files.exists(list)) {
      // Blank lines and lines starting with # are ignored. Entries are compared with
      // base.relativize(f).toString(), i.e. relative to BASEDIR with the platform separator, e.g.
      // src/main/java/a/B.kt on Unix.
      for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) left.add(l.trim());
    }
    int n = 0;
    for (String root : List.of("src/main/java", "stubs")) {
      Path dir = base.resolve(root);
      if (!Files.isDirectory(dir)) continue;
      try (Stream<Path> s = Files.walk(dir)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String name = f.getFileName().toString();
          if (!(name.endsWith(".java") || name.endsWith(".kt"))) continue;
          if (left.contains(base.relativize(f).toString())) continue;
          // The root's slashes become underscores, so src/main/java/a/B.kt is staged as
          // staged-sources/src_main_java/a/B.kt and stubs/x/C.kt as staged-sources/stubs/x/C.kt;
          // the two roots never share a folder.
          Path out = staged.resolve(root.replace('/', '_')).resolve(dir.relativize(f).toString());
          Files.createDirectories(out.getParent());
          Files.copy(f, out);
          n++;
        }
      }
    }
    // The left-out count is the number of list entries, whether or not each one names an existing
    // file.
    System.out.printf("[android-prep] %d source files staged, %d left out (not-yet-compiled.txt)%n", n, left.size());
  }

  // ---------------------------------------------------------------- unpacking

  static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
    // classes.jar and every jar under libs/ are merged into classes. res/, assets/, the manifest
    // and R.txt are copied under dir with their paths kept. Any other entry is dropped, and entry
    // names containing ".." are skipped.
    try (ZipFile zf = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..")) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zf.getInputStream(e)) { unpackJar(in, classes); }
        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path out = dir.resolve(n);
          Files.createDirectories(out.getParent());
          try (InputStream in = zf.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
  }

  /**
   * zin is not closed here; the caller's try-with-resources closes the entry stream it wraps.
   */
  static void unpackJar(InputStream jar, Path classes) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      // endsWith also drops versioned copies such as META-INF/versions/9/module-info.class. Jar
      // signature files (.SF, .RSA, .DSA, .EC) directly under META-INF are skipped, like the jar
      // manifest.
      if (e.isDirectory() || n.contains("..") || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
      Path out = classes.resolve(n);
      Files.createDirectories(out.getParent());
      // ZipInputStream reports end of stream at the end of the current entry, so the copy reads
      // just this entry. A path that an earlier jar already wrote is replaced.
      Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /**
   * ${applicationId} is replaced everywhere first. Then, in the opening tag, package is added only
   * when it is absent, and a uses-sdk line is inserted right after the tag only when no
   * uncommented <uses-sdk exists. E.g. <manifest xmlns:android="…"> with pkg a.b becomes <manifest
   * package="a.b" xmlns:android="…"> followed by the new uses-sdk line. A text without a <manifest
   * tag throws.
   */
  static String completeManifest(String m, String pkg, String minSdk, String targetSdk) {
    m = m.replace("${applicationId}", pkg);
    Matcher open = Pattern.compile("<manifest\\b[^>]*>").matcher(m);
    if (!open.find()) throw new IllegalStateException("no <manifest> element");
    String tag = open.group();
    String add = "";
    if (!tag.matches("(?s).*\\spackage\\s*=.*")) {
      tag = tag.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
    }
    if (!m.replaceAll("(?s)<!--.*?-->", "").contains("<uses-sdk")) {
      add = "\n    <uses-sdk android:minSdkVersion=\"" + minSdk + "\" android:targetSdkVersion=\"" + targetSdk + "\" />";
    }
    return m.substring(0, open.start()) + tag + add + m.substring(open.end());
  }

  /**
   * Takes the first package="…" text in the file wherever it stands, or null when the file or the
   * attribute is absent.
   */
  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  // ---------------------------------------------------------------- aapt2 -> aapt fixes

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both <id name="x"/> and an empty <id name="x"></id>; an <id> element with content is
   * not matched.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Matches a dimen whose value is a plain percentage, e.g. 50%, -12.5% or 30%p, with optional
   * whitespace around it.
   */
  static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
  /**
   * Group 1 is the attr name. A self-closing attr ends at />; one with children such as enum or
   * flag ends at its first </attr>. Trailing whitespace is consumed along with it.
   */
  static final Pattern ATTR_IN_STYLEABLE =
      Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)\\s*", Pattern.DOTALL);

  /**
   * Only files whose parent folder name starts with "values" (values, values-night, values-v21, …)
   * are scanned; bodies are stored trimmed.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    for (Path f : xmlFiles(res)) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
  }

  /** aapt v1 does not know <macro>, <id name=..>, nor duplicate attrs in one declare-styleable. */
  static int fixResources(Path res, Map<String, String> macros) throws IOException {
    // Each XML file is changed in place and counted once, however many rewrites applied to it.
    int n = 0;
    for (Path f : xmlFiles(res)) {
      String s = Files.readString(f), o = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (!values) {
        // aapt2 accepts forward references @id/x; aapt v1 wants the id created (@+id/x)
        s = s.replace("\"@id/", "\"@+id/");
      }
      if (values) {
        // Definitions are removed from every values file, since their bodies are already in the
        // map collected from all trees.
        s = MACRO.matcher(s).replaceAll("");
        // E.g. <id name="x"/> becomes <item type="id" name="x"/>.
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = dedupeStyleableAttrs(s);
        // aapt2 allows a fraction in <dimen>; aapt v1 only with an explicit format
        s = PCT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      }
      // Each pass replaces known references, and a reference to a macro whose body refers to
      // another macro needs a second pass. An unknown name is put back unchanged, so it keeps
      // matching and the loop stops after five passes.
      for (int k = 0; k < 5 && MACRO_REF.matcher(s).find(); k++) { // macros may refer to macros
        s = MACRO_REF.matcher(s).replaceAll(r -> Matcher.quoteReplacement(
            macros.getOrDefault(r.group(1), r.group())));
      }
      // Unchanged files are not written, so their modification times stay as they were.
      if (!s.equals(o)) { Files.writeString(f, s); n++; }
    }
    return n;
  }

  /**
   * Inside each declare-styleable, the first attr of a name is kept and later ones are removed. A
   * seen set is made per styleable, so the same attr in two styleables stays in both. Text outside
   * styleables passes through unchanged.
   */
  static String dedupeStyleableAttrs(String s) {
    Matcher ds = STYLEABLE.matcher(s);
    StringBuilder out = new StringBuilder();
    while (ds.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = ATTR_IN_STYLEABLE.matcher(ds.group());
      StringBuilder blk = new StringBuilder();
      while (a.find()) {
        String attr = a.group();
        // a framework attr inside a styleable is a reference: a format="" there re-defines it (aapt v1 error)
        if (a.group(1).startsWith("android:")) attr = attr.replaceFirst("\\s+format=\"[^\"]*\"", "");
        // quoteReplacement keeps any $ or \ in the attr text literal.
        a.appendReplacement(blk, seen.add(a.group(1)) ? Matcher.quoteReplacement(attr) : "");
      }
      a.appendTail(blk);
      ds.appendReplacement(out, Matcher.quoteReplacement(blk.toString()));
    }
    ds.appendTail(out);
    return out.toString();
  }

  // ---------------------------------------------------------------- R classes

  /** key "type name" -> {javaType, value} from an R.txt ("int attr foo 0x7f010000", "int[] styleable Bar { .. }") */
  static Map<String, String[]> readSymbols(Path rtxt) throws IOException {
    // Map insertion keeps the file order, and a repeated key replaces the value in place. The
    // split limit of 4 keeps an array value whole, e.g. "int[] styleable Bar { 0x7f010000,
    // 0x7f010001 }" gives key "styleable Bar" and value {"int[]", "{ 0x7f010000, 0x7f010001 }"}.
    // Lines with fewer than four fields, such as blank ones, are skipped.
    Map<String, String[]> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      String[] p = line.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
    }
    return m;
  }

  /** @return number of library symbols that the merged table lacks */
  static int writeLibraryR(String pkg, Path libRtxt, Map<String, String[]> table, Path genDir) throws IOException {
    // A TreeMap sorts the nested classes by type name, while symbols inside each class keep the
    // order of the library's R.txt.
    Map<String, StringBuilder> byType = new TreeMap<>();
    int missing = 0;
    for (String key : readSymbols(libRtxt).keySet()) {
      String[] v = table.get(key);
      if (v == null) {
        // a library's R.txt also lists the symbols of the dependency versions it was built
        // against (e.g. material: abc_* of an older appcompat); 'macro' has no aapt v1 type
        if (!key.startsWith("macro ")) missing++;
        // Set with -Dandroidprep.verbose=true to print every dropped symbol.
        if (Boolean.getBoolean("androidprep.verbose")) System.out.println("[android-prep] " + pkg + ": no " + key);
        continue;
      }
      // The Java type and value come from the merged table, not from the library's R.txt, so the
      // library's own ids are replaced by this build's final ids.
      String[] tn = key.split(" ");
      // Array values are stripped of their outer braces and rewrapped as a field initializer, e.g.
      // "{ 0x7f01, 0x7f02 }" gives int[] Bar = { 0x7f01, 0x7f02 }.
      String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("^\\{|\\}$", "").trim() + " }" : v[1];
      byType.computeIfAbsent(tn[0], t -> new StringBuilder())
          .append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
    }
    StringBuilder j = new StringBuilder("/* generated by tools/AndroidPrep.java */\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n  private R() {}\n");
    byType.forEach((type, body) -> j.append("  public static final class ").append(type)
        .append(" {\n    private ").append(type).append("() {}\n").append(body).append("  }\n"));
    j.append("}\n");
    // The file goes into the same genDir as aapt's app R.java, e.g. package a.b ends up at
    // r/a/b/R.java.
    Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, j.toString());
    return missing;
  }

  // ---------------------------------------------------------------- utils

  static void run(List<String> cmd) throws IOException, InterruptedException {
    // stderr is merged into stdout, and everything is read before waitFor, so the child cannot
    // block on a full pipe.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    // aapt v1 is chatty about harmless things; show output only on failure
    if (rc != 0) {
      System.err.println(out);
      // The message repeats the whole command line, which makes the failing call easy to rerun by
      // hand.
      throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  /**
   * Walks recursively; a missing directory gives an empty list.
   */
  static List<Path> xmlFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
  }

  static long newest(Path p) throws IOException {
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      // Directories count too, and File.lastModified gives 0 for a path it cannot read.
      return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      // Files.walk lists a directory before its contents, so each target directory exists before
      // its files are copied.
      for (Path f : s.collect(Collectors.toList())) {
        Path d = to.resolve(from.relativize(f).toString());
        if (Files.isDirectory(f)) Files.createDirectories(d);
        else Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts every path after its parent's, e.g. a/b/c, then a/b, then a, so each
      // directory is already empty when it is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
