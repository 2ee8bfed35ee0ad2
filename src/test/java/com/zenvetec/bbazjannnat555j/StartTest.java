package com.zenvetec.bbazjannnat555j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start: Splash hands off to the mobile check, or to the dashboard once a login is stored. */
public class StartTest extends AppTest {

    @Test
    public void splashShowsLogoLoaderAndTagline() {
        Splash splash = open(Splash.class);
        assertTrue(splash.findViewById(R.id.mainLogo).isShown());
        assertTrue(((PremiumLoadingView) splash.findViewById(R.id.loadingView)).isShown());
        assertTrue(splash.findViewById(R.id.tagline).isShown());
    }

    @Test
    public void splashOpensTheMobileCheckWithoutALogin() throws Exception {
        open(Splash.class);
        idle(2200);
        assertEquals(Logins.class, next().getClass());
    }

    @Test
    public void splashOpensTheDashboardAfterALogin() throws Exception {
        signedIn(500);
        open(Splash.class);
        idle(2200);
        assertEquals(Main_Screen.class, next().getClass());
    }
}
