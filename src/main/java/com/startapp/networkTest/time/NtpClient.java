package com.startapp.networkTest.time;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;

/**
 * SNTP client: asks one server for the time and keeps the answer.
 */
public class NtpClient {
    private static final int TIMEOUT_MILLIS = 3000;
    private long ntpTime;

    /**
     * Queries the host; true when it answered, and getNtpTime then holds the server's time at
     * the moment the answer arrived.
     */
    public boolean requestTime(String host) {
        NTPUDPClient client = new NTPUDPClient();
        // getTime blocks on the UDP reply. With this timeout, an unanswered query throws after 3 s
        // and ends in false.
        client.setDefaultTimeout(TIMEOUT_MILLIS);
        try {
            TimeInfo info = client.getTime(InetAddress.getByName(host));
            // computeDetails fills in the offset. Without it, getOffset stays null.
            info.computeDetails();
            if (info.getOffset() == null)
                return false;
            // The return time is the local clock when the reply arrived, so a return time of 1000
            // plus an offset of 250 gives a server time of 1250.
            ntpTime = info.getReturnTime() + info.getOffset();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Closing here frees the socket on every path, including the early false return.
            client.close();
        }
    }

    public long getNtpTime() {
        return ntpTime;
    }
}
