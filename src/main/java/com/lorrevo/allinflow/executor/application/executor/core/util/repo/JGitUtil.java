/*
 * Wraps JGit for one local working copy, and also runs the git command line for shallow fetches.
 * An instance binds a local folder, a remote URL, a user name and a password. The constructor
 * opens the .git folder under the local path, and each instance method after that acts through the
 * single Git handle it builds, so close must be called when done. Instance methods follow git's
 * usual order: create or clone first, then add, commit and push, with pull to refresh. The static
 * shallowClone needs no instance and passes credentials through a temporary credential store file.
 */
package com.lorrevo.allinflow.executor.application.executor.core.util.repo;

import com.lorrevo.framework.beans.core.util.TerminalExecUtil;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.apache.dubbo.common.URL;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.UsernamePasswordCredentialsProvider;

/**
 * Utility class for JGit.
 */
public class JGitUtil {

    /* local repository path */
    private String localPath;
    private String localGitPath;
    private String remotePath;
    private Repository localRepository;

    private String username;
    private String password;

    private Git git;

    public JGitUtil(String localPath, String remotePath, String username, String password) {
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.username = username;
        this.password = password;
        this.localGitPath = this.localPath + "/.git";
        try {
            // Opening does not create the repository; create() does that.
            localRepository = new FileRepository(localGitPath);
        } catch (IOException e) {
            e.printStackTrace();
            // A path that cannot be opened becomes an unchecked error, so callers need no throws
            // clause.
            throw new UncheckedIOException(e);
        }
        git = new Git(localRepository);
    }

    /**
     * Create a local repository.
     * @throws IOException
     */
    public void create() throws IOException {
        try (Repository repository = new FileRepository(localGitPath)) {
            // Builds the .git folder at localGitPath through a separate repository object, closed
            // by try-with-resources. JGit's create fails if the repository already exists.
            repository.create();
        }
        System.out.println("create success");
    }

    /**
     * clone repository.
     *
     * @param branchName
     *            branch
     * @throws GitAPIException
     */
    public void cloneBranch(String branchName) throws GitAPIException {
        // Checks out branchName in localPath using the stored credentials. call().close() releases
        // the returned Git at once, so later steps use the instance's own handle.
        Git.cloneRepository().setURI(remotePath).setBranch(branchName).setDirectory(new File(localPath))
                .setCredentialsProvider(new UsernamePasswordCredentialsProvider(username, password)).call().close();
        System.out.println("clone success");
    }

    /**
     * Pull repository.
     *
     * @param branchName
     *            branch
     * @throws Exception
     */
    public void pull(String branchName) throws Exception {
        // Pull from remote repository.
        git.pull().setRemoteBranchName(branchName).setCredentialsProvider(new UsernamePasswordCredentialsProvider(username, password))
                .call();
        System.out.println("pull success");
    }

    /**
     * Add files.
     *
     * @param fileName
     *            file
     * @throws Exception
     */
    public void add(String fileName) throws Exception {
        // Create a new file in local repository.
        File myFile = new File(localPath, fileName);
        // createNewFile makes an empty file only when none exists, so an existing file keeps its
        // content; fileName is relative to localPath and is also the pattern staged next.
        myFile.createNewFile();
        git.add().addFilepattern(fileName).call();
        System.out.println("add success");
    }

    /**
     * Add all files.
     *
     * @throws Exception
     */
    public void addAll() throws Exception {
        // Stage all files in the repo including new files
        git.add().addFilepattern(".").call();
        // Stage all changed files, excluding new files
        git.add().setUpdate(true).addFilepattern(".").call();
        System.out.println("add success");
    }

    /**
     * Commit.
     *
     * @param message
     * @throws Exception
     */
    public void commit(String message) throws Exception {
    	
        git.commit().setMessage(message).call();
        System.out.println("commit success");
    }

    /**
     * Commit.
     *
     * @param username
     * @param email
     * @param message
     * @throws Exception
     */
    public void commit(String username, String email, String message) throws Exception {
        // The username parameter hides the field and sets only the commit author; the push
        // credentials are untouched.
        git.commit().setAuthor(username, email).setMessage(message).call();
        System.out.println("commit success");
    }

    /**
     * Push to remote repository.
     *
     * @throws Exception
     */
    public void push() throws Exception {
    	// Sets http.postBuffer to 52428800 bytes (50 × 1024 × 1024) in the in-memory config, then
    	// pushes the current branch to origin.
    	git.getRepository().getConfig().setInt( "http", null, "postBuffer",  52428800);
        git.push()
                .setCredentialsProvider(new UsernamePasswordCredentialsProvider(username, password)).call();
        System.out.println("push success");
    }

    /**
     * Push to remote repository.
     *
     * @throws Exception
     */
    public void push(String remotePath, Boolean forceLag) throws Exception {
        git.getRepository().getConfig().setInt( "http", null, "postBuffer",  52428800);
        // Here remotePath is the parameter, a remote name or URL, not the field. setPushAll pushes
        // every local branch, and forceLag true overwrites remote history; a null forceLag fails
        // when it is unboxed.
        git.push().setRemote(remotePath).setForce(forceLag).setPushAll()
                .setCredentialsProvider(new UsernamePasswordCredentialsProvider(username, password)).call();
        System.out.println("push success");
    }

    /**
     * Clone a shallow repository.
     */
    public static void shallowClone(String localPath, String remotePath, String username, String password, String branchName, final Consumer<String> consumer) {
    	File dir = new File(localPath);
    	// The parent folder receives the clone; a localPath with no parent makes homeDir null and
    	// fails here.
    	File homeDir = dir.getParentFile();
    	if(!homeDir.exists()) {
    		homeDir.mkdirs();
    	}
	    String outputFolder = dir.getName();
	    // URL-encoding keeps characters such as @ or : in the user name or password from breaking
	    // the credential line written below.
	    username = URL.encode(username);
	    password = URL.encode(password);

	    String url = "https://" + remotePath.replaceFirst("https://", "");
	    // 凭据写入仅属主可读的临时文件交给 git 的 credential store, 不出现在命令行和仓库配置中
	    File credentials;
	    try {
	        credentials = Files.createTempFile("git-credentials", null).toFile();
	        // The store file holds one line: https, the encoded user name and password, then host
	        // and path, which git matches against the URL being fetched.
	        FileUtils.writeStringToFile(credentials, String.format("https://%s:%s@%s%n", username, password, remotePath.replaceFirst("https://", "")), "UTF-8");
	    } catch (IOException e) {
	        throw new UncheckedIOException(e);
	    }
	    // Backslashes become forward slashes so the path works inside git's helper string on
	    // Windows; -c applies the helper to this one git call only.
	    String credentialHelper = "credential.helper=store --file=" + credentials.getAbsolutePath().replace('\\', '/');
	    try {
	    boolean result = false;
	    if(dir.exists()){
			// An existing folder is refreshed with a depth-one pull of branchName, run inside the
			// folder itself.
			result = TerminalExecUtil.localTerminalExec(new File(homeDir, outputFolder), consumer, new String[] {
					"git", "-c", credentialHelper, "pull", "--depth", "1", url, branchName
			});
			// If the pull reports failure, the folder is removed, first by forceDelete and then by
			// a quiet delete as fallback, and the branch is cloned again one commit deep.
			if(!result){
				if(dir.exists()){
					try {
						FileUtils.forceDelete(dir);
					} catch (Exception e) {
						FileUtils.deleteQuietly(dir);
					}
				}
				TerminalExecUtil.localTerminalExec(homeDir, consumer, new String[] {
						"git", "-c", credentialHelper, "clone", "--branch", branchName, "--depth", "1", url, outputFolder
				});
			}

		} else {
			if(dir.exists()){
				try {
					FileUtils.forceDelete(dir);
				} catch (Exception e) {
					FileUtils.deleteQuietly(dir);
				}
			}
			// A missing folder is cloned directly, one commit deep, into outputFolder under
			// homeDir.
			TerminalExecUtil.localTerminalExec(homeDir, consumer, new String[] {
					"git", "-c", credentialHelper, "clone", "--branch", branchName, "--depth", "1", url, outputFolder
			});
		}
	    } finally {
	        // The finally block removes the credential file on success and on failure alike, so it
	        // exists only for the git calls.
	        FileUtils.deleteQuietly(credentials);
	    }
    }

    /**
     * Close git.
     */
    public void close() {
        // A Git built with new Git(repository) leaves that repository open when closed, hence the
        // second close.
        if (git != null)
            git.close();
        if (localRepository != null)
            localRepository.close();
    }
}
