-- allinflow schema: run at each start (spring.sql.init.mode=always)

-- design
CREATE TABLE IF NOT EXISTS paas_apps_group (
    group_id VARCHAR(64) NOT NULL PRIMARY KEY,
    subs_id VARCHAR(64),
    app_id VARCHAR(64),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);

-- unit design-apps (tables of the design applications unit follow this line)

-- unit design (subsystems, templates, market)

-- unit deliver-flow

-- unit deliver-plugin

-- unit deliver-paas

-- unit cpn

-- unit flow (workflow)

-- unit console

-- unit quality

-- unit small (manager, hd, alarm, admin, ops)
CREATE TABLE IF NOT EXISTS paas_cba_group (
    cba_group_code VARCHAR(255),
    cba_group_name VARCHAR(255),
    cba_group_abv VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    update_user VARCHAR(255),
    update_time VARCHAR(255),
    cba_group_icon VARCHAR(255),
    PRIMARY KEY (cba_group_code)
);
CREATE TABLE IF NOT EXISTS paas_cba_info (
    cba_code VARCHAR(255),
    cba_name VARCHAR(255),
    cba_short VARCHAR(255),
    cba_title VARCHAR(255),
    cba_url TEXT,
    cba_order INT,
    cba_desc TEXT,
    cba_group VARCHAR(255),
    cba_category VARCHAR(255),
    cba_subgroup VARCHAR(255),
    cba_type VARCHAR(255),
    cba_overview_interface VARCHAR(255),
    cba_git_url TEXT,
    cba_install_flag VARCHAR(255),
    cba_create_app_flag VARCHAR(255),
    cba_app_interface VARCHAR(255),
    cba_ref_app_id VARCHAR(255),
    cba_open VARCHAR(255),
    subs_id VARCHAR(255),
    PRIMARY KEY (cba_code)
);
CREATE TABLE IF NOT EXISTS paas_apptype_cba (
    app_type VARCHAR(255),
    cba_code VARCHAR(255),
    PRIMARY KEY (app_type, cba_code)
);
CREATE TABLE IF NOT EXISTS paas_subs_cba (
    subs_id VARCHAR(255),
    cba_code VARCHAR(255),
    cba_group VARCHAR(255),
    PRIMARY KEY (subs_id, cba_code)
);
CREATE TABLE IF NOT EXISTS paas_subs_sync (
    env_id VARCHAR(255),
    env_name VARCHAR(255),
    subs_id VARCHAR(255),
    subs_code VARCHAR(255),
    subs_name VARCHAR(255),
    sync_url TEXT,
    sync_state VARCHAR(255),
    sync_time VARCHAR(255),
    PRIMARY KEY (env_id, subs_id)
);
CREATE TABLE IF NOT EXISTS paas_subs_tool (
    tool_id VARCHAR(255),
    tool_desc TEXT,
    tool_category VARCHAR(255),
    subs_id VARCHAR(255),
    env_id VARCHAR(255),
    cba_code VARCHAR(255),
    tool_url TEXT,
    tool_overview_url TEXT,
    tool_manage_url TEXT,
    tool_console_url TEXT,
    tool_token VARCHAR(255),
    tool_user_id VARCHAR(255),
    tool_pwd VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    soft_id VARCHAR(255),
    menu_type VARCHAR(255),
    PRIMARY KEY (tool_id)
);
CREATE TABLE IF NOT EXISTS alarm_conf_master_form (
    alarm_id VARCHAR(255),
    alarm_name VARCHAR(255),
    alarm_level VARCHAR(255),
    subs_id VARCHAR(255),
    alarm_class VARCHAR(255),
    alarm_threshold VARCHAR(255),
    trigger_mode VARCHAR(255),
    trigger_cron VARCHAR(255),
    notice_mode VARCHAR(255),
    notice_template VARCHAR(255),
    create_time VARCHAR(255),
    create_user VARCHAR(255),
    update_time VARCHAR(255),
    update_user VARCHAR(255),
    effect_state VARCHAR(255),
    effect_time VARCHAR(255),
    PRIMARY KEY (alarm_id)
);
CREATE TABLE IF NOT EXISTS alarm_inst_master_form (
    alarm_msg_id VARCHAR(255),
    alarm_id VARCHAR(255),
    alarm_name VARCHAR(255),
    alarm_content TEXT,
    alarm_time VARCHAR(255),
    incharge_user VARCHAR(255),
    deal_state VARCHAR(255),
    deal_time VARCHAR(255),
    PRIMARY KEY (alarm_msg_id)
);
CREATE TABLE IF NOT EXISTS hd_conf_master_form (
    hd_id VARCHAR(255),
    hd_name VARCHAR(255),
    hd_class VARCHAR(255),
    hd_desc TEXT,
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    update_user VARCHAR(255),
    update_time VARCHAR(255),
    PRIMARY KEY (hd_id)
);
CREATE TABLE IF NOT EXISTS hd_inst_log_form (
    log_id VARCHAR(255),
    hd_id VARCHAR(255),
    hd_name VARCHAR(255),
    operation_user VARCHAR(255),
    start_time VARCHAR(255),
    end_time VARCHAR(255),
    cost_time DECIMAL(20,4),
    hd_state VARCHAR(255),
    error_msg TEXT,
    PRIMARY KEY (log_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_document (
    document_id VARCHAR(255),
    document_name VARCHAR(255),
    subs_code VARCHAR(255),
    app_code VARCHAR(255),
    PRIMARY KEY (document_id)
);
CREATE TABLE IF NOT EXISTS paas_doc_directory (
    dir_id VARCHAR(255),
    dir_name VARCHAR(255),
    dir_abv_id VARCHAR(255),
    lib_id VARCHAR(255),
    dir_order INT,
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    PRIMARY KEY (dir_id)
);
CREATE TABLE IF NOT EXISTS paas_doc_library (
    lib_id VARCHAR(255),
    lib_order INT,
    PRIMARY KEY (lib_id)
);
CREATE TABLE IF NOT EXISTS paas_doc_template (
    doc_tid VARCHAR(255),
    doc_name VARCHAR(255),
    doc_name_template VARCHAR(255),
    doc_file VARCHAR(255),
    doc_gen_type VARCHAR(255),
    doc_gen_content TEXT,
    dir_id VARCHAR(255),
    lib_id VARCHAR(255),
    doc_order INT,
    state VARCHAR(255),
    PRIMARY KEY (doc_tid)
);

-- unit exec-engine
