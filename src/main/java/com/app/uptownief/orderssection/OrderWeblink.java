package com.app.uptownief.orderssection;

import com.app.uptownief.homesection.HomeWeblink;

/**
 * Shows an order's page: the same web-page screen, extra "link" titled with extra "name".
 */
public class OrderWeblink extends HomeWeblink {
}
