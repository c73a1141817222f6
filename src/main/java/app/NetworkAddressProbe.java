/*
 * Reports which IP families the device has, as a two-element boolean array indexed by the two
 * constants below. One pass enumerates every interface and each of its addresses. Each address is
 * classed as IPv4 or IPv6 and counts only if it is neither loopback nor on an excluded interface.
 * A socket error ends the scan early but keeps the flags already set.
 */
package app;

import app.strings.StringDecoder;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetworkAddressProbe {

    /**
     * Index positions in the array returned by detectAddressFamilies.
     */
    static final int IPv4_LOCATION = 0;
    static final int IPv6_LOCATION = 1;

    // check whether the device has usable ipv4 and/or ipv6 addresses, ignoring loopback
    // addresses and interfaces whose name starts with the excluded prefix
    static boolean[] detectAddressFamilies() {
        // Both entries start false, so a null interface enumeration returns {false, false}.
        boolean[] retVal = new boolean[2];
        boolean skippedIPv6 = false;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return retVal;
            }
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
                for (InterfaceAddress interfaceAddress : interfaceAddresses) {
                    InetAddress address = interfaceAddress.getAddress();
                    boolean isIPv4 = interfaceAddress.getAddress() instanceof Inet4Address;
                    // The excluded prefix is decoded again for each address but is the same every
                    // time.
                    String neName = StringDecoder.decode("Gd04");
                    if (isIPv4) {
                        if (address.isLoopbackAddress() || networkInterface.getName().startsWith(neName)) {
                            continue;
                        }
                        retVal[IPv4_LOCATION] = true;
                    }
                    // An address is either Inet4Address or Inet6Address, so at most one of these
                    // two branches acts on it.
                    if (interfaceAddress.getAddress() instanceof Inet6Address) {
                        if (address.isLoopbackAddress() || networkInterface.getName().startsWith(neName)) {
                            // Records that an IPv6 address was ignored, for the adjustment after
                            // the loop.
                            skippedIPv6 = true;
                            continue;
                        }
                        retVal[IPv6_LOCATION] = true;
                    }
                }
            }
        } catch (SocketException e) {
            // keep whatever was found so far
        }

        if (skippedIPv6 && retVal[IPv4_LOCATION]) {
            // an ignored ipv6 address still counts as ipv6 support once ipv4 is available
            retVal[IPv6_LOCATION] = true;
        }

        return retVal;
    }

}
