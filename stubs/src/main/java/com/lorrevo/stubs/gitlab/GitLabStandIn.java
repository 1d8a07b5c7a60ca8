// Stands in for a GitLab server: the REST calls the code makes through gitlab4j-api (users, groups, members,
// projects, branches) answered from state kept in gitlab.stand-in.dir, and git's HTTP transport for its projects
// from bare repositories there (JGit's GitServlet), on 127.0.0.1:gitlab.stand-in.port.
package com.lorrevo.stubs.gitlab;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.catalina.Context;
import org.apache.catalina.LifecycleState;
import org.apache.catalina.connector.Connector;
import org.apache.catalina.startup.Tomcat;
import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.http.server.GitServlet;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.eclipse.jgit.transport.ReceivePack;
import org.eclipse.jgit.transport.resolver.FileResolver;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Neither the API nor git's HTTP transport checks credentials here, while GitLab requires a token
 * or login for these calls and for pushes. Record ids come from one running count shared by users,
 * groups, projects and members, where GitLab numbers each kind apart.
 */
@Component
public class GitLabStandIn implements InitializingBean, DisposableBean {

    private static Tomcat server;

    @Value("${gitlab.stand-in.port:8929}")
    private int port;

    @Value("${gitlab.stand-in.dir:./work/gitlab}")
    private File dir;

    private final ObjectMapper json = new ObjectMapper();

    private Map<String, List<Map<String, Object>>> state;

    @Override
    public void afterPropertiesSet() throws Exception {
        synchronized (GitLabStandIn.class) {
            if (server != null) return;
            dir.mkdirs();
            File stateFile = new File(dir, "state.json");
            state = stateFile.exists() ? json.readValue(stateFile, new TypeReference<Map<String, List<Map<String, Object>>>>() {}) : new HashMap<>();
            for (String k : new String[]{"users", "groups", "projects", "members"}) state.putIfAbsent(k, new ArrayList<>());
            Tomcat t = new Tomcat();
            String base = Files.createTempDirectory("gitlab-stand-in").toString();
            t.setBaseDir(base);
            t.getEngine().setName("gitlab-stand-in");
            Connector c = new Connector();
            c.setPort(port);
            c.setProperty("address", "127.0.0.1");
            c.setEncodedSolidusHandling("passthrough");
            t.setConnector(c);
            Context ctx = t.addContext("", base);
            Tomcat.addServlet(ctx, "api", new HttpServlet() {
                @Override
                protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                    handle(req, resp);
                }
            });
            ctx.addServletMappingDecoded("/api/v4/*", "api");
            GitServlet git = new GitServlet();
            git.setRepositoryResolver(new FileResolver<>(dir, true));
            git.setReceivePackFactory((req, db) -> new ReceivePack(db));
            Tomcat.addServlet(ctx, "git", git);
            ctx.addServletMappingDecoded("/*", "git");
            t.start();
            if (c.getState() != LifecycleState.STARTED) {
                LoggerFactory.getLogger(GitLabStandIn.class).warn("GitLab stand-in: port {} is taken, the server there is used", port);
                t.stop();
                t.destroy();
                return;
            }
            server = t;
        }
    }

    @Override
    public void destroy() {
        synchronized (GitLabStandIn.class) {
            try {
                if (server != null && state != null) server.stop();
            } catch (Exception ignored) {
            }
            if (state != null) server = null;
        }
    }

    private synchronized void handle(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        req.setCharacterEncoding("UTF-8");
        List<String> p = Arrays.stream(req.getRequestURI().substring("/api/v4/".length()).split("/"))
                .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).collect(Collectors.toList());
        String route = req.getMethod() + " " + p.get(0) + (p.size() > 2 ? " " + String.join(" ", p.subList(2, p.size())) : p.size() > 1 ? " *" : "");
        Map<String, Object> group = p.get(0).equals("groups") && p.size() > 1 ? find("groups", p.get(1), "full_path") : null;
        Map<String, Object> project = p.get(0).equals("projects") && p.size() > 1 ? find("projects", p.get(1), "path_with_namespace") : null;
        switch (route) {
            case "GET users":
                // Without a username parameter this answers an empty list, whereas GitLab lists
                // the users.
                send(resp, 200, state.get("users").stream().filter(u -> u.get("username").equals(req.getParameter("username"))).collect(Collectors.toList()));
                return;
            case "POST users":
                if (find("users", req.getParameter("username"), "username") != null) {
                    send(resp, 409, Map.of("message", "Username has already been taken"));
                    return;
                }
                // No field is required and no password is asked for here, so a request without a
                // username still makes a user; GitLab rejects such a request.
                send(resp, 201, add("users", "username", req.getParameter("username"), "name", req.getParameter("name"), "email", req.getParameter("email"), "state", "active"));
                return;
            case "GET groups *":
            case "GET projects *":
                Map<String, Object> found = group != null ? group : project;
                send(resp, found == null ? 404 : 200, found == null ? Map.of("message", "404 " + p.get(0) + " Not Found") : found);
                return;
            case "POST groups":
                String path = req.getParameter("path");
                if (path == null || req.getParameter("name") == null || find("groups", path, "full_path") != null) {
                    send(resp, 400, Map.of("message", "Failed to save group {:path=>[\"has already been taken\"]}"));
                    return;
                }
                send(resp, 201, add("groups", "name", req.getParameter("name"), "path", path, "full_path", path, "description", req.getParameter("description")));
                return;
            case "POST projects":
                // Only a group can be the namespace here: a request without namespace_id, or
                // naming a user's namespace, gets 400, whereas GitLab puts the project in that
                // user's namespace.
                Map<String, Object> ns = find("groups", req.getParameter("namespace_id"), "full_path");
                String name = req.getParameter("name"), prjPath = req.getParameter("path") != null ? req.getParameter("path") : name;
                if (ns == null || prjPath == null || find("projects", ns.get("full_path") + "/" + prjPath, "path_with_namespace") != null) {
                    send(resp, 400, Map.of("message", ns == null ? "namespace is not valid" : "path has already been taken"));
                    return;
                }
                String full = ns.get("full_path") + "/" + prjPath;
                try (Git g = Git.init().setBare(true).setDirectory(new File(dir, full + ".git")).call()) {
                    // The default branch is always given as master here, whatever GitLab's
                    // default-branch setting would be.
                    send(resp, 201, add("projects", "name", name, "path", prjPath, "path_with_namespace", full, "description", req.getParameter("description"),
                            "namespace", Map.of("id", ns.get("id"), "name", ns.get("name"), "path", ns.get("path"), "full_path", ns.get("full_path"), "kind", "group"),
                            "default_branch", "master", "http_url_to_repo", "http://127.0.0.1:" + port + "/" + full + ".git", "web_url", "http://127.0.0.1:" + port + "/" + full));
                } catch (Exception e) {
                    send(resp, 500, Map.of("message", String.valueOf(e.getMessage())));
                }
                return;
            case "POST groups members":
            case "POST projects members":
                Map<String, Object> source = group != null ? group : project;
                Map<String, Object> user = find("users", req.getParameter("user_id"), "id");
                if (source == null || user == null) {
                    send(resp, 404, Map.of("message", "404 Not Found"));
                    return;
                }
                String key = p.get(0) + "/" + source.get("id");
                if (state.get("members").stream().anyMatch(m -> m.get("source").equals(key) && m.get("user_id").equals(user.get("id")))) {
                    send(resp, 409, Map.of("message", "Member already exists"));
                    return;
                }
                // A missing or non-numeric access_level throws here instead of getting GitLab's
                // 400 answer.
                add("members", "source", key, "user_id", user.get("id"), "access_level", Integer.valueOf(req.getParameter("access_level")));
                Map<String, Object> member = new HashMap<>(user);
                member.put("access_level", Integer.valueOf(req.getParameter("access_level")));
                send(resp, 201, member);
                return;
            case "GET projects repository branches":
                if (project == null) {
                    send(resp, 404, Map.of("message", "404 Project Not Found"));
                    return;
                }
                List<Map<String, Object>> branches = new ArrayList<>();
                try (Repository repo = new FileRepositoryBuilder().setGitDir(new File(dir, project.get("path_with_namespace") + ".git")).build()) {
                    Ref head = repo.exactRef(Constants.HEAD);
                    for (Ref r : repo.getRefDatabase().getRefsByPrefix(Constants.R_HEADS)) {
                        // Merged and protected are always false here, while GitLab works them out
                        // from the repository and its protection rules.
                        branches.add(Map.of("name", Repository.shortenRefName(r.getName()), "commit", Map.of("id", r.getObjectId().name()),
                                "default", head != null && head.isSymbolic() && head.getTarget().getName().equals(r.getName()), "merged", false, "protected", false));
                    }
                }
                // Here per_page has no upper limit, while GitLab caps it at 100.
                int perPage = req.getParameter("per_page") == null ? 20 : Integer.parseInt(req.getParameter("per_page"));
                int page = req.getParameter("page") == null ? 1 : Integer.parseInt(req.getParameter("page"));
                int pages = Math.max(1, (branches.size() + perPage - 1) / perPage);
                // GitLab also sends X-Next-Page, X-Prev-Page and Link headers, which are not set
                // here.
                resp.setHeader("X-Page", String.valueOf(page));
                resp.setHeader("X-Per-Page", String.valueOf(perPage));
                resp.setHeader("X-Total", String.valueOf(branches.size()));
                resp.setHeader("X-Total-Pages", String.valueOf(pages));
                send(resp, 200, branches.subList(Math.min(branches.size(), (page - 1) * perPage), Math.min(branches.size(), page * perPage)));
                return;
            default:
                send(resp, 404, Map.of("message", "404 Not Found"));
        }
    }

    private Map<String, Object> find(String kind, String idOrPath, String pathKey) {
        return state.get(kind).stream().filter(o -> String.valueOf(o.get("id")).equals(idOrPath) || String.valueOf(o.get(pathKey)).equals(idOrPath)).findFirst().orElse(null);
    }

    private Map<String, Object> add(String kind, Object... keyValues) throws IOException {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", state.values().stream().mapToInt(List::size).sum() + 1);
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        state.get(kind).add(o);
        json.writeValue(new File(dir, "state.json"), state);
        return o;
    }

    private void send(HttpServletResponse resp, int status, Object body) throws IOException {
        resp.setStatus(status);
        resp.setContentType("application/json;charset=UTF-8");
        json.writeValue(resp.getOutputStream(), body);
    }
}
