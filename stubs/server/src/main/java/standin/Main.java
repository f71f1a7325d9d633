package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own servers (the forum API, the market API, the service host and the
 * others that com.fenrivo.URLConstants, BbsConstants, the searchlist Constants and the request
 * base classes name), which can't be had here. Listens on 127.0.0.1, HTTP on port 80 and HTTPS on
 * port 443; the app reaches it through the hosts file beside this program (see the README).
 * What the app sends is kept in memory while the program runs (Store); the reference data the app
 * only reads comes from data.json. Each part of the app has one handler file in standin.parts,
 * found at start: a class there that implements Part registers its routes.
 */
public final class Main {

    static final String STORE_PASSWORD = "standin";

    public static void main(String[] args) throws Exception {
        Path home = Path.of(".").toAbsolutePath().normalize();
        Data data = Data.load(home.resolve("data.json"));
        Store store = new Store();
        Router router = new Router(store);
        for (Part part : findParts()) {
            part.register(router, store, data);
        }
        Path keyStore = home.resolve("target/server.p12");
        Path trustStore = home.resolve("target/truststore.p12");
        if (!Files.exists(keyStore) || !Files.exists(trustStore)) {
            makeCertificate(home.resolve("hosts"), keyStore, trustStore);
        }

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", router);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        https.createContext("/", router);
        http.start();
        https.start();
        System.out.println("stand-in server: " + router.routeCount() + " routes, listening on 127.0.0.1:80 and :443");
        System.out.println("trust store for the app: " + trustStore + " (password " + STORE_PASSWORD + ")");
    }

    /**
     * Every class of the standin.parts package that implements Part, in name order.
     */
    private static List<Part> findParts() throws IOException, URISyntaxException, ReflectiveOperationException {
        Path dir = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("standin/parts");
        List<String> names;
        try (Stream<Path> files = Files.list(dir)) {
            names = files.map(p -> p.getFileName().toString())
                    .filter(n -> n.endsWith(".class") && !n.contains("$"))
                    .map(n -> n.substring(0, n.length() - ".class".length()))
                    .sorted().collect(Collectors.toList());
        }
        List<Part> parts = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("standin.parts." + name);
            if (Part.class.isAssignableFrom(type)) {
                parts.add((Part) type.getDeclaredConstructor().newInstance());
            }
        }
        return parts;
    }

    /**
     * A self-signed certificate whose names are the hosts of the hosts file, and a trust store
     * holding it for the app's run.
     */
    private static void makeCertificate(Path hostsFile, Path keyStore, Path trustStore) throws IOException, InterruptedException {
        Files.createDirectories(keyStore.getParent());
        Files.deleteIfExists(keyStore);
        Files.deleteIfExists(trustStore);
        String san = Files.readAllLines(hostsFile).stream()
                .map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#"))
                .map(l -> "dns:" + l.split("\\s+")[1])
                .collect(Collectors.joining(","));
        Path cert = keyStore.resolveSibling("server.cer");
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server", "-ext", "SAN=" + san + ",ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", STORE_PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", keyStore.toString(), "-storepass", STORE_PASSWORD,
                "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.toString(),
                "-storetype", "PKCS12", "-keystore", trustStore.toString(), "-storepass", STORE_PASSWORD);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + command);
        }
    }

    private static SSLContext sslContext(Path keyStoreFile) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile.toFile())) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
