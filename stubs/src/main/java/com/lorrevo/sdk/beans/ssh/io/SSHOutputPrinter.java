/*
 * Stand-in for the outside SSH SDK's SSHOutputPrinter: the receiver of the lines that a command
 * run through RemoteSSHClient writes to its standard output and standard error.
 */
package com.lorrevo.sdk.beans.ssh.io;

public interface SSHOutputPrinter {

    void print(String line);

    void printError(String line);
}
