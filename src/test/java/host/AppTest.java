/*
 * Base for Robolectric tests needing a logged-in user: Session.open starts a server and logs in
 * before each test, and that server is stopped after each test.
 */
package host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A test of the app's screens with a user logged in at a stand-in server of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void openSession() throws Exception {
        server = Session.open();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
