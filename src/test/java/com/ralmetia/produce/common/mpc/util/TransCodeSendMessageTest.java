/*
 * Sends one task to a fresh MpcStub, and one to a closed port, where sendMessage gives "".
 */
package com.ralmetia.produce.common.mpc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetia.produce.stubs.MpcStub;

import org.junit.Test;

public class TransCodeSendMessageTest {

    @Test
    public void sendMessageReturnsMpcReply() throws Exception {
        MpcStub mpc = MpcStub.start(0);
        try {
            String message = "<task><title>新闻 & 体育</title><file>/media/a.mxf</file></task>";
            String reply = TransCodeSendMessage.sendMessage(message, mpc.url());
            // MpcStub reports the length of the text it decoded, so an equal length and a matching
            // tail show that the ampersand survived the SOAP round trip.
            assertTrue(reply, reply.matches("accepted task=\\d+ length=" + message.length() + ": .*"));
            assertTrue(reply, reply.endsWith(": " + message));
        } finally {
            mpc.stop();
        }
    }

    @Test
    public void unreachableUrlGivesEmpty() {
        assertEquals("", TransCodeSendMessage.sendMessage("<task/>", "http://127.0.0.1:1/mpc"));
    }
}
