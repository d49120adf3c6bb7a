// Build helper for Maven (no Gradle, no Android SDK): puts the AARs' classes on the class path,
// stages the sources that compile, links the resources with Debian's aapt and writes the R classes.
// Run by exec-maven-plugin as: java build/BuildHelper.java <basedir> <aapt> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every helper reads the static base and target, so they work only after main has set both.
 */
public class BuildHelper {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // The AAR lists, sources, res, manifest and target folder all resolve from the project
        // folder in args[0].
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String aapt = args[1], framework = args[2];
        // A missing list file gives no AARs, and entries not ending in .aar are dropped.
        List<Path> runtime = aarList("aars-runtime.txt"), test = aarList("aars-test.txt");
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : runtime) {
            Path dir = unpack(aar, target.resolve("classes"));
            // Only runtime AARs with a res folder are linked and get a library R. unpack returns
            // the folder even when an earlier run already unpacked it.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir);
        }
        // An AAR on both lists goes only to target/classes. Test-only AARs give no resources.
        for (Path aar : test) if (!runtime.contains(aar)) unpack(aar, target.resolve("test-classes"));
        stageSources();
        // A missing res folder gives null here, and the matching -S option is then left out.
        Path appRes = stageRes(base.resolve("src/main/res"), target.resolve("staged-res/app"));
        Path stubRes = stageRes(base.resolve("stubs/res"), target.resolve("staged-res/stubs"));
        Path gen = target.resolve("generated-sources/r");
        // gen is emptied so that an R for a package no longer linked can't survive from an earlier
        // run.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(symbols);
        // -m with -J writes the app's R.java in package folders under gen. --output-text-symbols
        // writes R.txt, with every assigned value, into r-txt.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        // Folders go in the order app, stubs, libraries. aapt v1 takes the first match from the
        // left, so the app's values win. --auto-add-overlay lets later folders add resources the
        // earlier ones lack.
        if (appRes != null) { cmd.add("-S"); cmd.add(appRes.toString()); }
        if (stubRes != null) { cmd.add("-S"); cmd.add(stubRes.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Stops the build before an R.txt left in r-txt by an earlier run could be read as
        // current.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> app = readSymbols(symbols.resolve("R.txt"));
        for (Path d : resDirs) {
            Path rtxt = d.resolve("R.txt");
            // Only the keys of a library's own R.txt are used. Their values come from the app's
            // table, so library code reads the ids of this link.
            if (Files.exists(rtxt)) writeLibraryR(packageOf(d.resolve("AndroidManifest.xml")), readSymbols(rtxt).keySet(), app, gen);
        }
        // The stub res has no R.txt, so its names are gathered from the staged files themselves
        // and written under one fixed package.
        if (stubRes != null) writeLibraryR("com.jalviza.picker", namesIn(stubRes), app, gen);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Written to the test class path. It points the test runner at the resources.ap_ that -F
        // wrote, at the manifest and at the package for R lookups.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.elneren.gathernClient\n");
    }

    static List<Path> aarList(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        // The file holds one separator-joined class path. For example, a.jar:b.aar on Linux yields
        // only b.aar. Blank content also gives an empty list.
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips an AAR to target/aars/NAME (once) and its jars' classes into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        // The marker is kept per classes folder (.unpacked-classes or .unpacked-test-classes).
        // While it exists, nothing is extracted or rewritten again.
        Path done = dir.resolve(".unpacked-" + classesDir.getFileName());
        if (Files.exists(done)) return dir;
        unzip(aar, dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add); }
        // module-info.class is left out. .kotlin_module files are kept so Kotlin code still sees
        // the library's top-level declarations.
        for (Path jar : jars) unzip(jar, classesDir, e -> (e.endsWith(".class") && !e.endsWith("module-info.class")) || e.endsWith(".kotlin_module"));
        // Runs only on a fresh unzip, so each res file is rewritten once, from its AAR copy.
        if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
        // Written last, so an unpack that fails midway is repeated on the next run.
        Files.writeString(done, "");
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException { unzip(zip, to, e -> true); }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves the target folder, such as ../x, are
                // skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes. A rerun, or a later jar holding the same
                // class, overwrites the file.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 rejects some aapt2-era XML; these rewrites keep its meaning. */
    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f), out = text;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // For example, <id name="row"/> and <id name="row"></id> both become <item
                    // type="id" name="row"/>.
                    out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    out = out.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // An attr that names an android: attribute loses its format on either side of
                    // name. For example, <attr format="string" name="android:text"/> becomes <attr
                    // name="android:text"/>.
                    out = out.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                            .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                } else {
                    // "@id/x" becomes "@+id/x". "@+id/x" doesn't match, so a second pass changes
                    // nothing.
                    out = out.replace("\"@id/", "\"@+id/");
                }
                if (!out.equals(text)) Files.writeString(f, out);
            }
        }
    }

    /** Copies src/main/java and stubs/java into target/staged-src, less the files listed in build/excluded-sources.txt. */
    static void stageSources() throws IOException {
        Path staged = target.resolve("staged-src");
        deleteTree(staged);
        List<PathMatcher> excluded = new ArrayList<>();
        Path list = base.resolve("build/excluded-sources.txt");
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped; every other line is a glob.
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
            }
        for (String root : List.of("src/main/java", "stubs/java")) {
            Path src = base.resolve(root);
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Globs match the path relative to the project, such as src/main/java/a/B.kt,
                    // so a pattern must start with its root folder.
                    if (excluded.stream().anyMatch(m -> m.matches(base.relativize(f)))) continue;
                    Path out = staged.resolve(src.relativize(f));
                    Files.createDirectories(out.getParent());
                    // Both roots merge into one tree. The same relative path in both roots makes
                    // Files.copy throw, since no replace option is given.
                    Files.copy(f, out);
                }
            }
        }
    }

    /** Stages a res folder for aapt v1: navigation* becomes xml*, and @navigation/ references @xml/. */
    static Path stageRes(Path res, Path staged) throws IOException {
        if (!Files.isDirectory(res)) return null;
        deleteTree(staged);
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String folder = rel.getName(0).toString();
                // For example, navigation-v21 becomes xml-v21, and the rest of the path is kept.
                if (folder.startsWith("navigation")) folder = "xml" + folder.substring("navigation".length());
                Path out = staged.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()));
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml"))
                    Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/").replace("\"@id/", "\"@+id/"));
                else Files.copy(f, out);
            }
        }
        return staged;
    }

    /** R.txt lines: "int TYPE NAME VALUE" or "int[] styleable NAME { … }"; keyed "TYPE NAME". */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] parts = line.split(" ", 4);
            // "int layout main 0x7f0b0001" is keyed "int layout main". "int[] styleable Box { 0x1,
            // 0x2 }" is keyed "int[] styleable Box", with value "{ 0x1, 0x2 }", which is a valid
            // Java array initialiser. Lines with fewer than four parts are skipped.
            if (parts.length == 4) map.put((parts[0].equals("int[]") ? "int[] " : "int ") + parts[1] + " " + parts[2], parts[3]);
        }
        return map;
    }

    /** Resources a stand-in library folder declares: file names and the ids it creates. */
    static Set<String> namesIn(Path res) throws IOException {
        Set<String> names = new TreeSet<>();
        Pattern id = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // drawable-hdpi/ic.9.png gives "int drawable ic", since everything after the first
                // dot of the file name is dropped.
                String type = f.getParent().getFileName().toString().split("-")[0];
                if (!type.equals("values")) names.add("int " + type + " " + f.getFileName().toString().replaceAll("\\..*", ""));
                // Ids come from "@+id/" in any file. stageRes has already turned "@id/" references
                // into that form.
                Matcher m = id.matcher(Files.readString(f));
                while (m.find()) names.add("int id " + m.group(1));
            }
        }
        return names;
    }

    /** One small R per library package, with the app's values, as Android's Gradle plugin does. */
    static void writeLibraryR(String pkg, Set<String> symbols, Map<String, String> app, Path gen) throws IOException {
        // Without a package, or for the app's own package whose R aapt already wrote, no file is
        // written.
        if (pkg == null || pkg.equals("com.elneren.gathernClient")) return;
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : symbols) {
            String value = app.get(key);
            // Symbols that this link didn't assign are left out.
            if (value == null) continue;
            String[] k = key.split(" ");
            // Fields are non-final statics. For example, the key "int id ok" becomes public static
            // int ok = VALUE; inside the nested class id, and the TreeMap sorts these classes by
            // type.
            types.computeIfAbsent(k[1], t -> new StringBuilder())
                    .append("    public static ").append(k[0]).append(" ").append(k[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> out.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // The first package="…" anywhere in the text wins; if there is none, the result is null.
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each path before its parent, so every folder is empty by the time
            // it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
