package com.zenvetec.bbazjannnat555j.model;

import java.io.Serializable;

/**
 * One chart row of a dashboard market (the element type of DashboardGame.chart); nothing reads
 * its values.
 */
public class DashboardGameResult implements Serializable {
}
