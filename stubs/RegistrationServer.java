/*
 * Stand-in for the fest's registration server, which is not part of this code and can't be had.
 * It answers the form posts that the app sends to the string resource api_url, keeping every
 * team and lock in memory (nothing is saved), and computes each answer from that state.
 * Start it with: java stubs/RegistrationServer.java [port]   (the default port is api_url's)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RegistrationServer {

    public static final int PORT = 47016;

    /** Each add method and the event it registers; the solo events are individual ("0"). */
    private static final Map<String, String> ADD_METHODS = new HashMap<>();
    static {
        ADD_METHODS.put("addAntakshari", "antakshari");
        ADD_METHODS.put("addLeggyCricket", "leggy_cricket");
        ADD_METHODS.put("addMainBhiFilmyHoon", "main_bhi_filmy_hoon");
        ADD_METHODS.put("addMinimilitia", "mini_militia");
        ADD_METHODS.put("addNukkadNatak", "nukkad_natak");
        ADD_METHODS.put("addUltaFultaFilmJagat", "ulta_fulta_film_jagat");
        for (String event : new String[] {"dance_solo", "dance_duet", "dance_group", "singing_solo", "singing_group"}) {
            ADD_METHODS.put(event, event);
        }
    }

    /** A registered team: its members (plain ids, leader first) map to "0" pending or "1" confirmed. */
    private static class Team {
        int id;
        String event, type, leader, nMembers;
        Map<String, String> members = new LinkedHashMap<>();
    }

    private final Map<Integer, Team> teams = new LinkedHashMap<>();
    private final Set<String> locked = new HashSet<>();
    private int nextId = 1;
    private final int port;
    private HttpServer server;

    public RegistrationServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new RegistrationServer(port).start();
        System.out.println("Registration server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts answering on the port; after stop() it may start again, keeping its state. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = handle(parseForm(body)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers one form post, named by its "method" field, with a JSON object. */
    public synchronized String handle(Map<String, String> form) {
        String method = form.getOrDefault("method", "");
        switch (method) {
            case "checkUser":
                return checkUser(form);
            case "getEvent":
                return getEvent(plain(form.get("userid")));
            case "confirmEvent":
                return confirmEvent(form);
            case "deleteEvent":
                return deleteEvent(form);
            case "userLock":
                return userLock(plain(form.get("userid")));
            default:
                if (ADD_METHODS.containsKey(method)) {
                    return addTeam(ADD_METHODS.get(method), form);
                }
                return answer("0", "Unknown method " + method);
        }
    }

    private String checkUser(Map<String, String> form) {
        String event = form.getOrDefault("eventname", "");
        if (!ADD_METHODS.containsValue(event)) {
            return answer("0", "Unknown event " + event);
        }
        String refusal = refusal(event, List.of(form.getOrDefault("userid", "").split("-", -1)));
        return refusal != null ? answer("0", refusal) : answer("1", "All ids can register for " + event);
    }

    private String addTeam(String event, Map<String, String> form) {
        List<String> ids = new ArrayList<>();
        ids.add(form.getOrDefault("g_leader", ""));
        for (int i = 1; i <= 11; i++) {
            String member = form.getOrDefault("m" + i, "");
            if (!member.isEmpty()) {
                ids.add(member);
            }
        }
        String refusal = refusal(event, ids);
        if (refusal != null) {
            return answer("0", refusal);
        }
        Team team = new Team();
        team.id = nextId++;
        team.event = event;
        team.type = event.endsWith("_solo") ? "0" : "1";
        team.leader = plain(ids.get(0));
        team.nMembers = form.getOrDefault("n_members", "");
        for (String id : ids) {
            team.members.put(plain(id), "0");
        }
        teams.put(team.id, team);
        return answer("1", "Registered for " + event);
    }

    /** Why these ids can't register for the event, or null when they all can. */
    private String refusal(String event, List<String> ids) {
        Set<String> seen = new HashSet<>();
        for (String id : ids) {
            if (!id.matches("JAZ_[0-9]+")) {
                return "Invalid id '" + id + "': ids look like JAZ_13";
            }
            if (!seen.add(id)) {
                return id + " is given twice";
            }
            if (locked.contains(plain(id))) {
                return id + " is locked and can't register";
            }
            for (Team team : teams.values()) {
                if (team.event.equals(event) && team.members.containsKey(plain(id))) {
                    return id + " is already registered for " + event;
                }
            }
        }
        return null;
    }

    private String getEvent(String userId) {
        StringBuilder data = new StringBuilder();
        boolean allConfirmed = true;
        for (Team team : teams.values()) {
            if (!team.members.containsKey(userId)) {
                continue;
            }
            allConfirmed &= "1".equals(team.members.get(userId));
            StringBuilder members = new StringBuilder();
            for (Map.Entry<String, String> member : team.members.entrySet()) {
                members.append(members.length() > 0 ? "," : "")
                        .append("{\"m\":").append(quote(member.getKey()))
                        .append(",\"sm\":").append(quote(member.getValue())).append('}');
            }
            data.append(data.length() > 0 ? "," : "")
                    .append("{\"g_id\":").append(quote(String.valueOf(team.id)))
                    .append(",\"event_name\":").append(quote(team.event))
                    .append(",\"event_type\":").append(quote(team.type))
                    .append(",\"g_leader\":").append(quote(team.leader))
                    .append(",\"n_members\":").append(quote(team.nMembers))
                    .append(",\"member\":[").append(members).append("]}");
        }
        if (data.length() == 0) {
            return answer("0", "No event registered");
        }
        String isLock = allConfirmed && !locked.contains(userId) ? "1" : "0";
        return "{\"result\":\"1\",\"message\":\"Your events\",\"isLock\":\"" + isLock + "\",\"data\":[" + data + "]}";
    }

    private String confirmEvent(Map<String, String> form) {
        String userId = plain(form.get("userid"));
        Team team = team(form);
        if (team == null || !team.members.containsKey(userId)) {
            return answer("0", "You are not registered for this event");
        }
        if (locked.contains(userId)) {
            return answer("0", "You are locked: events can't be changed");
        }
        team.members.put(userId, "1");
        return answer("1", "Event confirmed");
    }

    private String deleteEvent(Map<String, String> form) {
        Team team = team(form);
        if (team == null) {
            return answer("0", "No such event");
        }
        if (locked.contains(team.leader)) {
            return answer("0", "The leader is locked: the event can't be deleted");
        }
        teams.remove(team.id);
        return answer("1", "Event deleted");
    }

    private String userLock(String userId) {
        if (locked.contains(userId)) {
            return answer("0", "You are already locked");
        }
        boolean any = false;
        for (Team team : teams.values()) {
            String status = team.members.get(userId);
            if ("0".equals(status)) {
                return answer("0", "Confirm all your events before you lock");
            }
            any |= status != null;
        }
        if (!any) {
            return answer("0", "No event registered");
        }
        locked.add(userId);
        return answer("1", "You are locked");
    }

    /** The team named by the form's g_id and event_name, or null. */
    private Team team(Map<String, String> form) {
        try {
            Team team = teams.get(Integer.parseInt(form.getOrDefault("g_id", "")));
            return team != null && team.event.equals(form.get("event_name")) ? team : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Ids arrive as JAZ_n from the forms and getEvent; they are kept and answered plain. */
    private static String plain(String id) {
        return id == null ? "" : id.startsWith("JAZ_") ? id.substring(4) : id;
    }

    private static String answer(String result, String message) {
        return "{\"result\":" + quote(result) + ",\"message\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
