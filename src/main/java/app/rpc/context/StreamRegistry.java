/*
 * Keeps streams in three concurrent maps keyed by the id of each stream's identifier, with one
 * shared INSTANCE; putStream and removeStream work on whichever map is passed in.
 * SessionInfoLogger reads an SSL session's cipher suite and its first local and peer certificates,
 * and logs at FINE when the peer is unverified.
 */
package app.rpc.context;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class StreamRegistry {
    public static final StreamRegistry INSTANCE = new StreamRegistry();
    public static final Logger LOG = Logger.getLogger(StreamRegistry.class.getName());
    /**
     * The skip-list map keeps streams ordered by id, while the two hash maps give unordered
     * lookup.
     */
    public final ConcurrentNavigableMap<Long, Stream<Object>> sortedStreams;
    public final ConcurrentMap<Long, Stream<Object>> clientStreams;
    public final ConcurrentMap<Long, Stream<Object>> serverStreams;

    public StreamRegistry() {
        sortedStreams = new ConcurrentSkipListMap<>();
        clientStreams = new ConcurrentHashMap<>();
        serverStreams = new ConcurrentHashMap<>();
    }

    public static final class EmptyHolder {
        public EmptyHolder(SessionInfoLogger sessionInfoLogger) {
        }
    }

    public static final class SessionInfoLogger {
        public SessionInfoLogger(SSLSession session) {
            session.getCipherSuite();
            Certificate[] localCertificates = session.getLocalCertificates();
            if (localCertificates != null) {
                Certificate certificate = localCertificates[0];
            }
            try {
                Certificate[] peerCertificates = session.getPeerCertificates();
                if (peerCertificates != null) {
                    Certificate certificate = peerCertificates[0];
                }
            } catch (SSLPeerUnverifiedException e) {
                // A peer that is not authenticated makes getPeerCertificates throw; the
                // constructor logs the host and returns normally.
                StreamRegistry.LOG.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", new Object[]{session.getPeerHost()}), (Throwable) e);
            }
        }
    }

    public static <T extends Stream<?>> void putStream(Map<Long, T> map, T stream) {
        // A second stream with the same id replaces the first, and removal by id drops whatever
        // stream is stored under that id.
        map.put(Long.valueOf(stream.getIdentifier().id), stream);
    }

    public static <T extends Stream<?>> void removeStream(Map<Long, T> map, T stream) {
        map.remove(Long.valueOf(stream.getIdentifier().id));
    }
}
