// The project's own build step, run by exec-maven-plugin in generate-sources:
// filters the sources, unpacks the AARs onto the class path, runs Debian's aapt and writes the R classes
// and the resource table that Robolectric reads. Usage: java BuildTool.java key=value ...
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class BuildTool {
    /**
     * Filled from the key=value arguments by main. Every other method reads its settings here, and
     * main sets base, out and work before it calls any of them.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path base, out, work;

    public static void main(String[] a) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '='. An argument
        // with no '=' makes substring(0, -1) throw, and a repeated key keeps its last value.
        for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(arg.get("basedir"));
        out = Paths.get(arg.get("builddir"));
        work = out.resolve("buildtool");
        Files.createDirectories(work);
        Path classes = out.resolve("classes"), testClasses = out.resolve("test-classes");
        boolean changed = filterSources();
        // The class folders are wiped only when the set of filtered source paths changed. The AAR
        // stamps written below go with them, so library classes are unpacked again too.
        if (changed) { deleteTree(classes); deleteTree(testClasses); }
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> compileAars = readList("compile"), testAars = readList("test");
        List<Path> all = new ArrayList<>(compileAars);
        // Test AARs are added after the compile AARs with duplicates dropped, so each AAR is
        // unpacked once.
        for (Path p : testAars) if (!all.contains(p)) all.add(p);
        List<Path[]> libs = new ArrayList<>(); // {aar dir, res copy}
        for (Path aar : all) {
            Path dir = work.resolve("aar").resolve(aar.getFileName().toString());
            // The .done marker is written only after a full unzip, so an interrupted unpack leaves
            // no marker and is wiped and redone on the next run.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir);
                Files.writeString(dir.resolve(".done"), "");
            }
            // An AAR that appears in both lists counts as compile scope and lands in classes.
            Path target = compileAars.contains(aar) ? classes : testClasses;
            // The stamp lives inside the target folder, so wiping that folder also forces the jars
            // to be unpacked again.
            Path stamp = target.resolve(".aar-" + aar.getFileName());
            if (!Files.exists(stamp)) {
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), target);
                Path libDir = dir.resolve("libs");
                if (Files.isDirectory(libDir))
                    try (Stream<Path> s = Files.list(libDir)) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, target);
                    }
                Files.writeString(stamp, "");
            }
            libs.add(new Path[]{dir, null});
        }
        // Resources get no marker and are processed again on every run.
        aapt(libs, classes, testClasses);
    }

    // --- sources: src/main/java and every stubs/<lib>/ folder, less the excludes, into src-filtered
    static boolean filterSources() throws IOException {
        // The two exclude lists are joined with a comma so both apply. An include pattern
        // overrides any exclude for the same path.
        List<PathMatcher> ex = globs(arg.getOrDefault("excludes", "") + "," + arg.getOrDefault("excludesExtra", ""));
        List<PathMatcher> in = globs(arg.getOrDefault("includes", ""));
        List<Path> roots = new ArrayList<>();
        roots.add(base.resolve("src/main/java"));
        Path stubs = base.resolve("stubs");
        if (Files.isDirectory(stubs))
            try (Stream<Path> s = Files.list(stubs)) { s.filter(Files::isDirectory).sorted().forEach(roots::add); }
        boolean tests = copyFiltered(List.of(base.resolve("src/test/java")), out.resolve("test-filtered"), ex, in);
        // Both trees are copied whatever happens. The result is true if either list of paths
        // changed.
        return copyFiltered(roots, out.resolve("src-filtered"), ex, in) | tests;
    }

    // src/test/java is filtered by the same globs, so a test can stay out while the classes it tests do
    static boolean copyFiltered(List<Path> roots, Path dest, List<PathMatcher> ex, List<PathMatcher> in) throws IOException {
        Map<String, Path> files = new TreeMap<>();
        for (Path root : roots) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String n = f.toString();
                    if (!n.endsWith(".java") && !n.endsWith(".kt")) continue;
                    Path rel = base.relativize(f);
                    // Globs are matched against the path from the project base, such as
                    // src/main/java/com/a/B.java, not against the package path.
                    if (matches(ex, rel) && !matches(in, rel)) continue;
                    // Keys are relative to their own root, so stub files merge into the same
                    // package tree. A later root replaces an earlier file with the same key:
                    // stubs/x/com/a/B.java replaces src/main/java/com/a/B.java.
                    files.put(root.relativize(f).toString(), f);
                }
            }
        }
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, Path> e : files.entrySet()) list.append(e.getKey()).append('\n');
        Path listFile = work.resolve(dest.getFileName() + ".txt");
        // Only the sorted list of paths is compared, so editing a file's contents never counts as
        // a change. A first run, with no saved list, always counts as changed.
        boolean changed = !Files.exists(listFile) || !Files.readString(listFile).equals(list.toString());
        // The destination is rebuilt from scratch on each run, so a file that is no longer
        // selected disappears from it.
        deleteTree(dest);
        for (Map.Entry<String, Path> e : files.entrySet()) {
            Path t = dest.resolve(e.getKey());
            Files.createDirectories(t.getParent());
            Files.copy(e.getValue(), t);
        }
        // Created even when no file was copied, so an empty selection still leaves the folder in
        // place.
        Files.createDirectories(dest);
        Files.writeString(listFile, list.toString());
        return changed;
    }

    static List<PathMatcher> globs(String s) {
        List<PathMatcher> r = new ArrayList<>();
        for (String g : s.split("[,\\s]+")) if (!g.isBlank()) r.add(FileSystems.getDefault().getPathMatcher("glob:" + g.trim()));
        return r;
    }

    static boolean matches(List<PathMatcher> ms, Path p) {
        for (PathMatcher m : ms) if (m.matches(p)) return true;
        return false;
    }

    /**
     * Reads the file named by the <scope>Aars argument, whose entries are joined by the platform
     * path separator. A missing file gives an empty list.
     */
    static List<Path> readList(String scope) throws IOException {
        Path f = Paths.get(arg.get(scope + "Aars"));
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        for (String p : Files.readString(f).trim().split(File.pathSeparator)) if (!p.isBlank()) r.add(Paths.get(p.trim()));
        return r;
    }

    // --- resources
    static void aapt(List<Path[]> libs, Path classes, Path testClasses) throws Exception {
        Path res = work.resolve("res");
        // The numbered library res copies are rebuilt from scratch on each run.
        deleteTree(res);
        // --non-constant-id generates ids that are not compile-time constants. The framework
        // package defaults to a fixed path unless framework= is given.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", arg.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk")));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        int n = 0;
        for (Path[] lib : libs) {
            Path r = lib[0].resolve("res");
            if (!Files.isDirectory(r)) continue;
            // Copies are named 000, 001 and so on, in library order. Only libraries that have a
            // res folder are counted.
            Path copy = res.resolve(String.format("%03d", n++));
            rewriteRes(r, copy);
            cmd.add("-S"); cmd.add(copy.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path gen = work.resolve("gen"), sym = work.resolve("symbols");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(sym);
        Path apk = work.resolve("resources.ap_");
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", sym.toString(), "-F", apk.toString()));
        // aapt's output goes to the build's own console, and a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // one R per library package, with this build's ids
        Map<String, String> ids = new HashMap<>();
        // R.txt lines look like "int string title 0x7f0b0012". The split limit of 4 keeps an int[]
        // value such as "{ 0x1, 0x2 }" whole, and each line is keyed by type and name, such as
        // "string title".
        for (String line : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        String appPkg = arg.getOrDefault("package", "com.calbenix.interview");
        // Seeded with the app package because aapt already wrote that R through -J, so a library
        // with the same package gets no second R.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Path[] lib : libs) {
            Path rtxt = lib[0].resolve("R.txt"), man = lib[0].resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            // A manifest without a package attribute is skipped, and so is a package already
            // written; the first library with a given package wins.
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String own = ids.get(f[1] + " " + f[2]);
                // A symbol the library declares but this build's R.txt lacks gets 0, or an empty
                // array for int[], so library code that refers to it still compiles.
                String value = own != null ? own.split(" ", 4)[3] : (f[0].equals("int[]") ? "{ }" : "0");
                // Fields are grouped by resource type into one nested class per type, and the
                // TreeMap orders those classes by name.
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.toString());
        }
        List<File> srcs;
        // Every .java file under gen, aapt's own R included, is compiled into classes.
        try (Stream<Path> s = Files.walk(gen)) { srcs = s.filter(x -> x.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        // The compiler runs in-process, which requires running on a JDK rather than a bare
        // runtime.
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            List<String> opts = List.of("-d", classes.toString(), "-nowarn", "-encoding", "UTF-8");
            if (!jc.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(srcs)).call())
                throw new IllegalStateException("R classes did not compile");
        }
        // Written into test-classes so it sits on the test class path. It points at the manifest,
        // the resource package built above and the app package.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n" + "android_custom_package=" + appPkg + "\n");
    }

    // aapt v1 reads API 29 resources: rewrite a library's res on a copy
    static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(-|$)");

    /**
     * Copies the tree, dropping folders with a -v qualifier above 29 and rewriting the XML text.
     * The first path element is the resource folder: values-v31/values.xml is skipped, while
     * drawable-v21/x.xml is kept.
     */
    static void rewriteRes(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = from.relativize(f);
                String folder = rel.getName(0).toString();
                Matcher v = QUAL_V.matcher(folder);
                if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                Path t = to.resolve(rel);
                Files.createDirectories(t.getParent());
                // Non-XML files, such as images, are copied byte for byte.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = Files.readString(f);
                if (folder.startsWith("values")) {
                    // Each rewrite is a plain regex over the text. <id name="a"/> becomes an id
                    // item, android: attrs lose their format in either attribute order, and a
                    // dimen whose value ends in % becomes a fraction item.
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                    x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                } else {
                    // Outside values folders every @id/ reference becomes @+id/, so an id that is
                    // only referenced also gets declared.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(t, x);
            }
        }
    }

    // --- files
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries are resolved and normalized against dest. Any entry whose path would
                // land outside dest, such as ../x, is not written.
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                if (e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                Files.createDirectories(t.getParent());
                // REPLACE_EXISTING lets several jars unpack into one class folder, with the later
                // entry winning.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
