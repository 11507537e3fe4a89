/*
 * GameServer: Stand-in fuer den Spielserver des Quartettspiels, fuer lokale Laeufe und Tests.
 * Haelt alles im Speicher. Start: java stubs/GameServer.java 8090  (Vorgabe 8090, nur 127.0.0.1).
 * Aus einem Test im selben JVM: HttpServer s = GameServer.Start(port); ... s.stop(0);
 * Felder NAME=Wert mit & verbunden, im POST-Body (oder bei GET in der Query), Antwort Text UTF-8.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class GameServer {
    static class Spieler {
        String id, name, position;
        String gefragt; // ID, die dieser Spieler haben will (114)
        Spieler partner;
    }

    private final Map<String, Spieler> spieler = new LinkedHashMap<>();
    private final Map<String, Deque<String>> wahlen = new HashMap<>(); // "Empfaenger/Absender" -> Eigenschaften

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Start(port);
        System.out.println("GameServer auf http://127.0.0.1:" + port + "/");
    }

    public static HttpServer Start(int port) throws IOException {
        GameServer spiel = new GameServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", spiel::Bearbeite);
        server.start();
        return server;
    }

    private void Bearbeite(HttpExchange ex) throws IOException {
        Map<String, String> anfrage = new HashMap<>();
        Lese(ex.getRequestURI().getRawQuery(), anfrage);
        Lese(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), anfrage);
        byte[] antwort = Antwort(anfrage).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, antwort.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(antwort);
        }
    }

    private static void Lese(String text, Map<String, String> felder) {
        if (text == null || text.isEmpty()) return;
        for (String teil : text.trim().split("&")) {
            int i = teil.indexOf('=');
            if (i > 0) felder.put(teil.substring(0, i), Dekodiere(teil.substring(i + 1)));
        }
    }

    private static String Dekodiere(String wert) {
        try {
            return URLDecoder.decode(wert, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return wert;
        }
    }

    synchronized String Antwort(Map<String, String> a) {
        String id = a.getOrDefault("ID", ""), p1 = a.getOrDefault("PARAMETER1", ""), p2 = a.getOrDefault("PARAMETER2", "");
        Spieler ich = spieler.get(id);
        switch (a.getOrDefault("BEFEHL", "")) {
            case "112":
                if (ich != null) return "dont Add Player";
                ich = new Spieler();
                ich.id = id;
                ich.name = p1;
                ich.position = p2;
                spieler.put(id, ich);
                return "add Player";
            case "113": {
                Spieler selbst = spieler.get(p1);
                String paar = Paare(selbst);
                if (paar != null) return paar;
                StringJoiner liste = new StringJoiner("&");
                for (Spieler s : spieler.values())
                    if (s != selbst && s.partner == null) liste.add(s.name + "/" + s.id);
                return liste.length() > 0 ? liste.toString() : "Kein Spieler";
            }
            case "114":
            case "115": {
                if (ich == null) return "warten";
                if (p1.equals("0")) {
                    String paar = Paare(ich);
                    return paar != null ? paar : "warten";
                }
                ich.gefragt = p1;
                Spieler er = ich.partner;
                return er != null && er.id.equals(p1) ? "playokUServer&" + er.id + "&" + er.name : "warten";
            }
            case "116":
                wahlen.computeIfAbsent(p1 + "/" + id, k -> new ArrayDeque<>()).add(p2);
                return "ok";
            case "117": {
                Deque<String> schlange = wahlen.get(id + "/" + p1);
                String wahl = schlange == null ? null : schlange.poll();
                return wahl != null ? "Eigenschaft&" + wahl : "warten";
            }
            default:
                return "unbekannt";
        }
    }

    // Hat ein freier Spieler nach diesem freien gefragt: beide paaren, Antwort fuer den Gefragten.
    private String Paare(Spieler ich) {
        if (ich == null || ich.partner != null) return null;
        for (Spieler er : spieler.values())
            if (er != ich && er.partner == null && ich.id.equals(er.gefragt)) {
                ich.partner = er;
                er.partner = ich;
                return "playokUClient&" + er.id + "&" + er.name;
            }
        return null;
    }
}
