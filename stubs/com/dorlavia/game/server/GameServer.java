// Stand-in for the game server: GameService over HTTP, with its users in memory.
package com.dorlavia.game.server;

import com.dorlavia.game.GameService;
import com.dorlavia.game.Level;
import com.dorlavia.game.Levels;
import com.dorlavia.game.Score;
import com.dorlavia.game.Scores;
import com.dorlavia.game.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToLongFunction;

/**
 * Serves POST /&lt;method&gt; with a Java-serialized Object[] of arguments, answering with the
 * Java-serialized result, or status 500 and the error's text.
 */
public class GameServer
        implements GameService {

    /**
     * Users by key.
     */
    private final Map<String, User> users = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Game server on port " + args[0]);
    }

    public static HttpServer start(int port) throws IOException {
        GameServer service = new GameServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> service.handle(exchange));
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = 200;
        try {
            Object[] args = (Object[]) new ObjectInputStream(exchange.getRequestBody()).readObject();
            Method method = null;
            for (Method m : GameService.class.getMethods()) {
                if (m.getName().equals(name)) {
                    method = m;
                }
            }
            if (method == null) {
                throw new IllegalArgumentException("No method " + name);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(method.invoke(this, args));
            }
            body = bytes.toByteArray();
        } catch (Exception e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public Scores getTop(User user, int pageIndex, int pageSize) {
        return rank(user, 0, u -> {
            long sum = 0;
            for (Level level : u.getLevels()) {
                sum += level.getScore();
            }
            return sum;
        }, pageIndex, pageSize);
    }

    public Scores getTopByLevel(User user, Level level, int pageIndex, int pageSize) {
        return rank(user, level.getId(), u -> {
            Level own = find(u, level.getId());
            return own != null ? own.getScore() : -1;
        }, pageIndex, pageSize);
    }

    public Levels getLevels(User user, int pageIndex, int pageSize) {
        User own = users.get(key(user));
        TreeMap<Long, Long> scores = new TreeMap<>();
        for (User u : users.values()) {
            for (Level level : u.getLevels()) {
                scores.putIfAbsent(level.getId(), 0L);
            }
        }
        if (own != null) {
            for (Level level : own.getLevels()) {
                scores.put(level.getId(), level.getScore());
            }
        }
        List<Level> all = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : scores.entrySet()) {
            all.add(create(Level.class, "id", entry.getKey(), "score", entry.getValue()));
        }
        Levels levels = create(Levels.class, "user", own);
        levels.addAll(page(all, pageIndex, pageSize, PAGINATION_COUNT_LEVELS_MAX));
        return levels;
    }

    public User synchronize(User user) {
        User old = users.get(key(user));
        set(user, "serverKey", old != null ? get(old, "serverKey") : (long) users.size() + 1);
        users.put(key(user), user);
        return user;
    }

    public User reset(User user) {
        User own = users.get(key(user));
        if (own != null) {
            own.getLevels().clear();
        }
        return own;
    }

    /**
     * Users by score, highest first, leaving out negative scores; the asking user's position counts
     * the users scoring more, plus one.
     */
    private Scores rank(User user, long levelId, ToLongFunction<User> score, int pageIndex, int pageSize) {
        List<Score> all = new ArrayList<>();
        for (User u : users.values()) {
            long value = score.applyAsLong(u);
            if (value >= 0) {
                all.add(create(Score.class, "userName", u.getName(), "levelId", levelId, "levelScore", value));
            }
        }
        all.sort((a, b) -> Long.compare(b.getLevelScore(), a.getLevelScore()));
        User own = users.get(key(user));
        long userScore = own != null ? score.applyAsLong(own) : -1;
        long position = 0;
        if (userScore >= 0) {
            position = 1;
            for (Score s : all) {
                position += s.getLevelScore() > userScore ? 1 : 0;
            }
        }
        Scores scores = create(Scores.class, "user", own, "userPosition", position,
                "userScore", Math.max(userScore, 0));
        scores.addAll(page(all, pageIndex, pageSize, PAGINATION_COUNT_SCORES_MAX));
        return scores;
    }

    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize, int max) {
        int size = Math.min(pageSize, max);
        int from = Math.min(pageIndex * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static Level find(User user, long id) {
        for (Level level : user.getLevels()) {
            if (level.getId() == id) {
                return level;
            }
        }
        return null;
    }

    private static String key(User user) {
        return (String) get(user, "key");
    }

    /**
     * A new object of the type, with the given private fields set: name, value, name, value...
     */
    private static <T> T create(Class<T> type, Object... fields) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (int i = 0; i < fields.length; i += 2) {
                set(object, (String) fields[i], fields[i + 1]);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, String name, Object value) {
        try {
            field(object, name).set(object, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Object object, String name) {
        try {
            return field(object, name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Object object, String name) throws NoSuchFieldException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
