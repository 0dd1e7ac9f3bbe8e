/*
 * Base class for the member tests. It starts a fresh PortalServer before each test, keeps it in
 * server so subclasses can read its state, and stops it after the test.
 */
package com.dralatro.mahaesetu.members;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PortalServer;

/** The replacement server, started for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected PortalServer server;

    @Before
    public void startServer() {
        server = PortalServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
