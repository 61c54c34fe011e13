/*
 * Holds one command string, built at class load by placing ReportKeys.infix between two fixed
 * fragments.
 */
package app.command;

import keys.ReportKeys;

public final class CommandConstants
{
    public static final String REPORT_COMMAND = (new StringBuilder("CMD_Report")).append(ReportKeys.infix).append("ed").toString();

}
