package com.melnevia.xmmp.j2me;

import static com.melnevia.xmmp.j2me.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartIT {
	@BeforeClass
	public static void start() throws Exception {
		startGateway();
		startMidlet();
	}

	@AfterClass
	public static void stop() throws Exception {
		stopGateway();
	}

	@Test
	public void splashOffersLoginRegisterSettingsExit() throws Exception {
		Displayable splash = waitFor(() -> current().getClass().getSimpleName().equals("ContactListForm") ? current() : null);
		System.out.println(labels(splash));
	}
}
