// Stand-in for compiler-generated string helpers: appending two parts, and naming an unboxed protocol value.
package text;

import codes.Codes;

import server.ServerConfig;

public final class Strings {
    public static String append(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String nameOf(int protocol) {
        return ServerConfig.Protocol.values()[Codes.index(protocol)].name();
    }
}
