package com.rennevan.goalon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

/**
 * The stand-in's TLS socket for the match and simulate-cup rooms. Frames are the app's: a 4-byte
 * flag and a 4-byte body length, both little-endian, then a JSON body. Requests are
 * {"cmd":N,"uid":..,"token":..,"data":{..}}; answers and pushes are
 * {"retCode":200,"retMsg":"","retData":{"cmd":N,..}}. The certificate is stubs/server/standin.p12,
 * which the runs trust through javax.net.ssl.trustStore.
 */
public class SocketServer {

    public static final int FLAG = 0x41414141;

    /** One connected client. */
    public class Session {
        final Channel mChannel;
        public volatile long uid;

        Session(Channel channel) {
            mChannel = channel;
        }

        public void send(int cmd, Map<String, Object> payload) {
            JsonObject retData = mServer.gson.toJsonTree(payload).getAsJsonObject();
            retData.addProperty("cmd", cmd);
            write(200, "", retData);
        }

        public void error(int code, String message) {
            write(code, message, null);
        }

        private void write(int code, String message, JsonObject retData) {
            JsonObject frame = new JsonObject();
            frame.addProperty("retCode", code);
            frame.addProperty("retMsg", message);
            if (retData != null) {
                frame.add("retData", retData);
            }
            byte[] body = mServer.gson.toJson(frame).getBytes(StandardCharsets.UTF_8);
            ByteBuf out = Unpooled.buffer(8 + body.length).writeIntLE(FLAG).writeIntLE(body.length).writeBytes(body);
            mChannel.writeAndFlush(out);
        }
    }

    /** A command handler: reads the request's data and answers through the session. */
    public interface Command {
        void handle(Session session, JsonObject data);
    }

    private final StandInServer mServer;
    private final Map<Integer, Command> mCommands = new ConcurrentHashMap<>();
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** Every command received, as "cmd data-json", for tests. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    SocketServer(StandInServer server, int port) throws Exception {
        mServer = server;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStorePath())) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "standin".toCharArray());
        SslContext ssl = SslContextBuilder.forServer(kmf).build();
        command(10, (session, data) -> session.send(10, StandInServer.obj()));
        new ServerBootstrap()
                .group(new NioEventLoopGroup(1, r -> {
                    Thread t = new Thread(r, "stand-in-socket");
                    t.setDaemon(true);
                    return t;
                }))
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(ssl.newHandler(ch.alloc()),
                                new LengthFieldBasedFrameDecoder(ByteOrder.LITTLE_ENDIAN, 10 * 1024 * 1024, 4, 4, 0, 8, true),
                                new SimpleChannelInboundHandler<ByteBuf>() {
                                    Session mSession;

                                    @Override
                                    public void channelActive(ChannelHandlerContext ctx) {
                                        mSession = new Session(ctx.channel());
                                        sessions.add(mSession);
                                    }

                                    @Override
                                    public void channelInactive(ChannelHandlerContext ctx) {
                                        sessions.remove(mSession);
                                    }

                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
                                        onFrame(mSession, msg.toString(StandardCharsets.UTF_8));
                                    }
                                });
                    }
                })
                .bind("127.0.0.1", port).sync();
    }

    /** The key store's path, which the runs also give as javax.net.ssl.trustStore. */
    public static String keyStorePath() {
        String path = System.getProperty("javax.net.ssl.trustStore");
        return path != null ? path : "stubs/server/standin.p12";
    }

    public void command(int cmd, Command command) {
        mCommands.put(cmd, command);
    }

    /** Sends a push to every connected client. */
    public void pushAll(int cmd, Map<String, Object> payload) {
        for (Session session : sessions) {
            session.send(cmd, payload);
        }
    }

    void reset() {
        log.clear();
    }

    private void onFrame(Session session, String json) {
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        int cmd = request.get("cmd").getAsInt();
        JsonElement uid = request.get("uid");
        if (uid != null && !uid.isJsonNull()) {
            session.uid = uid.getAsLong();
        }
        JsonObject data = request.has("data") && request.get("data").isJsonObject()
                ? request.getAsJsonObject("data") : new JsonObject();
        log.add(cmd + " " + data);
        Command command = mCommands.get(cmd);
        if (command == null) {
            session.error(404, "unknown cmd " + cmd);
            return;
        }
        synchronized (mServer.state) {
            command.handle(session, data);
        }
    }
}
