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

-- design: applications
CREATE TABLE IF NOT EXISTS paas_adapter_app (
    adapter_id VARCHAR(100) NOT NULL,
    app_category VARCHAR(100),
    app_type VARCHAR(100),
    b_arch_type VARCHAR(100),
    f_arch_type VARCHAR(100),
    d_arch_type VARCHAR(100),
    code_style VARCHAR(100),
    app_template_id VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(100),
    last_modify_time VARCHAR(32),
    PRIMARY KEY (adapter_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_action (
    app_id VARCHAR(100) NOT NULL,
    action_id VARCHAR(100) NOT NULL,
    action_group VARCHAR(100),
    script_id VARCHAR(100),
    script_name VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    last_update_user VARCHAR(100),
    last_update_time VARCHAR(32),
    PRIMARY KEY (app_id, action_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_adjust (
    record_keyid VARCHAR(100) NOT NULL,
    subs_id VARCHAR(100),
    subs_code VARCHAR(100),
    subs_name VARCHAR(100),
    adjust_type VARCHAR(100),
    app_id VARCHAR(100),
    app_code VARCHAR(100),
    app_name VARCHAR(100),
    adjust_desc VARCHAR(1000),
    adjust_content TEXT,
    adjust_user VARCHAR(100),
    adjust_time VARCHAR(32),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_apps_artifact (
    record_keyid VARCHAR(100) NOT NULL,
    app_id VARCHAR(100),
    group_id VARCHAR(100),
    artifact_id VARCHAR(100),
    version_id VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_apps_layer (
    subs_id VARCHAR(100) NOT NULL,
    layer_code VARCHAR(100) NOT NULL,
    layer_name VARCHAR(100),
    layer_desc VARCHAR(500),
    layer_order INT,
    PRIMARY KEY (subs_id, layer_code)
);
CREATE TABLE IF NOT EXISTS paas_apps_measure (
    app_id VARCHAR(100) NOT NULL,
    field_cn_rate DECIMAL(10,2),
    field_std_flag_rate DECIMAL(10,2),
    field_mark_flag_rate DECIMAL(10,2),
    opensource_count INT,
    vul_count INT,
    license_count INT,
    license_score DECIMAL(10,2),
    security_score DECIMAL(10,2),
    sql_problem_count INT,
    sql_count INT,
    sql_optimize_count INT,
    dev_seq_global_count INT,
    dev_seq_other_count INT,
    dev_form_s_count INT,
    dev_form_c_count INT,
    dev_prt_tmp_count INT,
    dev_prt_pdoc_count INT,
    dev_prt_doc_count INT,
    dev_card_count INT,
    dev_card_page_count INT,
    dev_ind_c_count INT,
    dev_ind_t_count INT,
    dev_q01_count INT,
    dev_q02_count INT,
    dev_repr_c_count INT,
    dev_repr_a_count INT,
    dev_rule_package_count INT,
    dev_rule_count INT,
    dev_rule_data_count INT,
    dev_flow_auto_count INT,
    dev_flow_check_count INT,
    dev_flow_oper_count INT,
    dev_page_tree_count INT,
    dev_page_tabs_count INT,
    dev_page_guide_count INT,
    dev_page_comb_count INT,
    dev_page_count INT,
    dev_page_tmp_count INT,
    dev_if_out_count INT,
    dev_if_in_count INT,
    dev_job_count INT,
    dev_job_bat_count INT,
    dev_app_fn_count INT,
    dev_app_job_count INT,
    dev_app_if_count INT,
    dev_table_count INT,
    dev_template_count INT,
    dev_tmp_gen_count INT,
    batch_count INT,
    batch_running_count INT,
    batch_success_count INT,
    batch_fail_count INT,
    batch_run_count INT,
    ecs_count INT,
    inst_count INT,
    inst_run_count INT,
    inst_fail_count INT,
    param_count INT,
    properties_count INT,
    test_case_count INT,
    test_pass_rate DECIMAL(10,2),
    test_cover_rate DECIMAL(10,2),
    code_std_count INT,
    code_import_count INT,
    code_design_count INT,
    if_count INT,
    req_success_rate DECIMAL(10,2),
    resp_time_avg INT,
    code_chk_files INT,
    code_chk_info INT,
    code_chk_warn INT,
    code_chk_error INT,
    code_findbugs_count INT,
    code_findbugs_bug INT,
    code_findbugs_error INT,
    code_findbugs_miss INT,
    dev_code_repo INT,
    dev_code_branch INT,
    dev_code_commit INT,
    dev_code_merge INT,
    PRIMARY KEY (app_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_param (
    app_id VARCHAR(100) NOT NULL,
    param_code VARCHAR(100) NOT NULL,
    param_name VARCHAR(100),
    param_value VARCHAR(2000),
    param_group VARCHAR(100),
    param_source VARCHAR(100),
    PRIMARY KEY (app_id, param_code)
);
CREATE TABLE IF NOT EXISTS paas_apps_properties (
    record_keyid VARCHAR(100) NOT NULL,
    app_id VARCHAR(100),
    file_name VARCHAR(100),
    file_type VARCHAR(100),
    prop_name VARCHAR(100),
    prop_value VARCHAR(2000),
    prop_desc VARCHAR(500),
    prop_source VARCHAR(100),
    plugin_conf_id VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_apps_relation (
    subs_id VARCHAR(100) NOT NULL,
    rel_subs_id VARCHAR(100) NOT NULL,
    rel_subs_code VARCHAR(100),
    rel_subs_name VARCHAR(100),
    invoke_type VARCHAR(100),
    PRIMARY KEY (subs_id, rel_subs_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_sql (
    record_keyid VARCHAR(100) NOT NULL,
    app_id VARCHAR(100),
    execute_order INT,
    job_name VARCHAR(100),
    sql_content TEXT,
    execute_scene VARCHAR(100),
    execute_stage VARCHAR(100),
    plugin_conf_id VARCHAR(100),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_apps_variables (
    app_id VARCHAR(100),
    env_id VARCHAR(100) NOT NULL,
    var_code VARCHAR(100) NOT NULL,
    var_val VARCHAR(2000),
    var_real_val VARCHAR(2000),
    sensitive_flag VARCHAR(100),
    var_desc VARCHAR(500),
    ecs_id VARCHAR(100),
    ecs_order INT,
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(100),
    last_modify_time VARCHAR(32),
    subs_id VARCHAR(100) NOT NULL,
    PRIMARY KEY (subs_id, env_id, var_code)
);
CREATE TABLE IF NOT EXISTS paas_apptype_info (
    app_type_id VARCHAR(100) NOT NULL,
    app_type_name VARCHAR(100),
    app_type_category VARCHAR(100),
    app_type_desc VARCHAR(500),
    app_type_delinf VARCHAR(500),
    app_type_order INT,
    app_type_icon VARCHAR(100),
    PRIMARY KEY (app_type_id)
);
CREATE TABLE IF NOT EXISTS paas_apptype_template (
    app_type_id VARCHAR(100) NOT NULL,
    app_template_id VARCHAR(100) NOT NULL,
    PRIMARY KEY (app_type_id, app_template_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_info (
    app_id VARCHAR(100) NOT NULL,
    app_code VARCHAR(100),
    app_name VARCHAR(100),
    arch_type VARCHAR(100),
    app_version VARCHAR(100),
    app_order INT,
    subs_id VARCHAR(100),
    subs_code VARCHAR(100),
    subs_name VARCHAR(100),
    app_template_id VARCHAR(100),
    app_template_name VARCHAR(100),
    app_action_code VARCHAR(100),
    app_action_state VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(32),
    last_update_user VARCHAR(100),
    last_update_time VARCHAR(32),
    batch_serial_no VARCHAR(100),
    app_type VARCHAR(100),
    ref_sys_code VARCHAR(100),
    ref_sys_name VARCHAR(100),
    ref_app_id VARCHAR(100),
    app_desc VARCHAR(1000),
    app_maven_pom TEXT,
    ref_market_appid VARCHAR(100),
    app_admin_type VARCHAR(100),
    app_create_way VARCHAR(100),
    app_git_url VARCHAR(500),
    app_group VARCHAR(100),
    app_category VARCHAR(100),
    app_layer VARCHAR(100),
    biz_db_option VARCHAR(100),
    biz_db_dbms VARCHAR(100),
    biz_db_name VARCHAR(100),
    biz_db_cnname VARCHAR(100),
    linked_saas VARCHAR(100),
    ref_db_appid VARCHAR(100),
    ref_db_appcode VARCHAR(100),
    ref_db_appname VARCHAR(100),
    validate_state VARCHAR(100),
    validate_time VARCHAR(32),
    field_cn_rate DECIMAL(10,2),
    field_std_flag_rate DECIMAL(10,2),
    field_mark_flag_rate DECIMAL(10,2),
    data_mark_stat VARCHAR(100),
    data_mark_time VARCHAR(32),
    data_mark_flag VARCHAR(100),
    code_style VARCHAR(100),
    menu_type VARCHAR(100),
    PRIMARY KEY (app_id)
);

-- design: subsystems, templates, market
CREATE TABLE IF NOT EXISTS s_subs_info (
    subs_id VARCHAR(64) NOT NULL,
    subs_code VARCHAR(255),
    subs_name VARCHAR(255),
    subs_data_date VARCHAR(255),
    subs_last_data_date VARCHAR(255),
    subs_load_date VARCHAR(255),
    subs_bat_date VARCHAR(255),
    batch_id_prefix VARCHAR(255),
    rsv_date VARCHAR(255),
    rsv_state VARCHAR(255),
    order_id INT,
    arch_type VARCHAR(255),
    f_arch_type VARCHAR(255),
    d_arch_type VARCHAR(255),
    m_arch_type VARCHAR(255),
    solution_type VARCHAR(255),
    subs_git_group VARCHAR(255),
    create_git_group VARCHAR(255),
    app_num INT,
    tb_num INT,
    srv_num INT,
    comp_num INT,
    intf_num INT,
    tench_dept VARCHAR(255),
    buss_dept VARCHAR(255),
    charge_man VARCHAR(255),
    doc_library_id VARCHAR(255),
    doc_library_name VARCHAR(255),
    arch_level_type VARCHAR(255),
    subs_intro TEXT,
    subs_state VARCHAR(255),
    scope_use VARCHAR(255),
    service_used VARCHAR(255),
    subs_enname VARCHAR(255),
    saas_flag VARCHAR(255),
    inner_env VARCHAR(255),
    need_dsl VARCHAR(255),
    dsl_id VARCHAR(255),
    dsl_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    subs_type VARCHAR(255),
    tf_sdk_id VARCHAR(255),
    PRIMARY KEY (subs_id)
);
CREATE TABLE IF NOT EXISTS paas_market_appinfo (
    market_app_id VARCHAR(64) NOT NULL,
    app_id VARCHAR(255),
    app_code VARCHAR(255),
    app_name VARCHAR(255),
    arch_type VARCHAR(255),
    app_version VARCHAR(255),
    app_order INT,
    subs_id VARCHAR(255),
    subs_code VARCHAR(255),
    subs_name VARCHAR(255),
    app_template_id VARCHAR(255),
    app_template_name VARCHAR(255),
    app_action_code VARCHAR(255),
    app_action_state VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    batch_serial_no VARCHAR(255),
    tenant_org_code VARCHAR(255),
    app_type VARCHAR(255),
    ref_sys_code VARCHAR(255),
    ref_sys_name VARCHAR(255),
    ref_app_id VARCHAR(255),
    app_desc TEXT,
    app_maven_pom TEXT,
    app_table_count INT,
    app_isrv_count INT,
    app_osrv_count INT,
    app_publish_time VARCHAR(255),
    market_type VARCHAR(255),
    market_app_giturl VARCHAR(255),
    app_admin_type VARCHAR(255),
    industry_type VARCHAR(255),
    app_create_way VARCHAR(255),
    app_category VARCHAR(255),
    biz_db_option VARCHAR(255),
    linked_saas VARCHAR(255),
    ref_db_appid VARCHAR(255),
    ref_db_appcode VARCHAR(255),
    ref_db_appname VARCHAR(255),
    PRIMARY KEY (market_app_id)
);
CREATE TABLE IF NOT EXISTS paas_market_stdinfo (
    data_std_id VARCHAR(64) NOT NULL,
    data_std_code VARCHAR(255),
    data_std_name VARCHAR(255),
    data_item_count INT,
    data_option_count INT,
    data_enum_count INT,
    data_std_version VARCHAR(255),
    data_std_publish VARCHAR(255),
    data_std_giturl VARCHAR(255),
    industry_type VARCHAR(255),
    PRIMARY KEY (data_std_id)
);
CREATE TABLE IF NOT EXISTS paas_market_sysinfo (
    subs_id VARCHAR(64) NOT NULL,
    subs_code VARCHAR(255),
    subs_name VARCHAR(255),
    market_type VARCHAR(255),
    sys_version VARCHAR(255),
    industry_type VARCHAR(255),
    solution_type VARCHAR(255),
    subs_git_group VARCHAR(255),
    app_num INT,
    tb_num INT,
    srv_num INT,
    comp_num INT,
    intf_num INT,
    tench_dept VARCHAR(255),
    buss_dept VARCHAR(255),
    charge_man VARCHAR(255),
    PRIMARY KEY (subs_id)
);
CREATE TABLE IF NOT EXISTS paas_subs_env (
    subs_id VARCHAR(64) NOT NULL,
    env_id VARCHAR(64) NOT NULL,
    env_name VARCHAR(255),
    env_state VARCHAR(255),
    PRIMARY KEY (subs_id, env_id)
);
CREATE TABLE IF NOT EXISTS paas_subs_group (
    subs_id VARCHAR(64) NOT NULL,
    group_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (subs_id, group_id)
);
CREATE TABLE IF NOT EXISTS paas_template_action (
    app_template_id VARCHAR(64) NOT NULL,
    action_id VARCHAR(64) NOT NULL,
    action_group VARCHAR(255),
    script_id VARCHAR(255),
    script_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (app_template_id, action_id)
);
CREATE TABLE IF NOT EXISTS paas_template_com (
    app_template_id VARCHAR(64) NOT NULL,
    com_id VARCHAR(64) NOT NULL,
    subs_id VARCHAR(64) NOT NULL,
    com_depend_type VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    com_domain_id VARCHAR(255),
    com_domain_name VARCHAR(255),
    com_group_id VARCHAR(255),
    com_group_name VARCHAR(255),
    com_code VARCHAR(255),
    com_name VARCHAR(255),
    com_full_name VARCHAR(255),
    com_org_code VARCHAR(255),
    com_feature_code VARCHAR(255),
    subs_name VARCHAR(255),
    PRIMARY KEY (app_template_id, com_id, subs_id)
);
CREATE TABLE IF NOT EXISTS paas_template_dev (
    app_template_id VARCHAR(64) NOT NULL,
    fn_type1 VARCHAR(64) NOT NULL,
    fn_type1_name VARCHAR(255),
    fn_category VARCHAR(255),
    have_page VARCHAR(255),
    fn_type_impl VARCHAR(255),
    code_template_id VARCHAR(255),
    code_template_name VARCHAR(255),
    PRIMARY KEY (app_template_id, fn_type1)
);
CREATE TABLE IF NOT EXISTS paas_template_group (
    template_group_code VARCHAR(64) NOT NULL,
    template_group_name VARCHAR(255),
    template_group_type VARCHAR(255),
    template_group_order INT,
    template_group_git VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (template_group_code)
);
CREATE TABLE IF NOT EXISTS paas_template_info (
    app_template_id VARCHAR(64) NOT NULL,
    app_template_name VARCHAR(255),
    app_template_usage_mode VARCHAR(255),
    permission_level VARCHAR(255),
    arch_type VARCHAR(255),
    f_arch_type VARCHAR(255),
    d_arch_type VARCHAR(255),
    m_arch_type VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    update_user VARCHAR(255),
    update_time VARCHAR(255),
    app_template_git_url VARCHAR(255),
    app_type VARCHAR(255),
    app_template_version VARCHAR(255),
    module_code VARCHAR(255),
    app_admin_type VARCHAR(255),
    app_category VARCHAR(255),
    app_layer VARCHAR(255),
    template_group_code VARCHAR(255),
    app_template_type VARCHAR(255),
    PRIMARY KEY (app_template_id)
);
CREATE TABLE IF NOT EXISTS paas_template_param (
    app_template_id VARCHAR(64) NOT NULL,
    param_code VARCHAR(64) NOT NULL,
    param_name VARCHAR(255),
    param_value VARCHAR(255),
    param_group VARCHAR(255),
    param_source VARCHAR(255),
    PRIMARY KEY (app_template_id, param_code)
);
CREATE TABLE IF NOT EXISTS paas_template_sql (
    record_keyid VARCHAR(64) NOT NULL,
    app_template_id VARCHAR(255),
    execute_order INT,
    job_name VARCHAR(255),
    sql_content TEXT,
    execute_scene VARCHAR(255),
    execute_stage VARCHAR(255),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS s_subs_datasource (
    subs_id VARCHAR(64) NOT NULL,
    subs_ds_code VARCHAR(64) NOT NULL,
    subs_ds_name VARCHAR(255),
    ds_conn_str TEXT,
    ds_user_id VARCHAR(255),
    ds_user_pwd VARCHAR(255),
    ds_schema_name VARCHAR(255),
    ds_db_name VARCHAR(255),
    subs_ds_type VARCHAR(255),
    app_id VARCHAR(255),
    ref_ds_id VARCHAR(255),
    PRIMARY KEY (subs_id, subs_ds_code)
);
CREATE TABLE IF NOT EXISTS s_subs_favour (
    subs_id VARCHAR(64) NOT NULL,
    actorno VARCHAR(64) NOT NULL,
    PRIMARY KEY (subs_id, actorno)
);
CREATE TABLE IF NOT EXISTS s_subs_index (
    subs_code VARCHAR(64) NOT NULL,
    index_code VARCHAR(64) NOT NULL,
    PRIMARY KEY (subs_code, index_code)
);

-- deliver: flows
CREATE TABLE IF NOT EXISTS flow_conf_master (
    batch_id VARCHAR(100) NOT NULL,
    batch_name VARCHAR(100),
    subs_code VARCHAR(100),
    launch_type VARCHAR(100),
    batch_cron_value VARCHAR(100),
    valid_date VARCHAR(100),
    equally_task_amount INT,
    remark VARCHAR(500),
    is_run_again VARCHAR(100),
    agent_id VARCHAR(100),
    al_type VARCHAR(100),
    al_desc_template TEXT,
    subs_id VARCHAR(100),
    app_id VARCHAR(100),
    env_id VARCHAR(100),
    cba_code VARCHAR(100),
    ecs_id VARCHAR(100),
    batch_mgr_type VARCHAR(100),
    batch_guide_url VARCHAR(500),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    last_modify_user VARCHAR(100),
    last_modify_time VARCHAR(100),
    batch_state VARCHAR(100),
    batch_source VARCHAR(100),
    flow_sheet TEXT,
    flow_category VARCHAR(100),
    flow_version VARCHAR(100),
    PRIMARY KEY (batch_id)
);
CREATE TABLE IF NOT EXISTS flow_conf_stage (
    stage_id VARCHAR(100) NOT NULL,
    batch_id VARCHAR(100) NOT NULL,
    stage_name VARCHAR(100),
    stage_order INT,
    remark VARCHAR(500),
    PRIMARY KEY (stage_id, batch_id)
);
CREATE TABLE IF NOT EXISTS flow_conf_node (
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(100),
    previous_task_id VARCHAR(100),
    next_task_id VARCHAR(100),
    batch_id VARCHAR(100),
    stage_id VARCHAR(100),
    locale_id VARCHAR(100),
    plugin_type VARCHAR(100),
    plugin_id VARCHAR(100),
    plugin_source_type VARCHAR(100),
    plugin_para_flag VARCHAR(100),
    task_pri VARCHAR(100),
    task_run_type VARCHAR(100),
    cycle_inteval INT,
    max_wait_time INT,
    task_cycle_type VARCHAR(100),
    task_cron_value VARCHAR(100),
    task_delay_time INT,
    max_run_count INT,
    task_skip_tactic VARCHAR(100),
    again_run_space INT,
    task_estimate_time INT,
    task_timeout_time INT,
    task_timeout_tactic VARCHAR(100),
    task_use_state VARCHAR(100),
    task_use_area VARCHAR(100),
    subs_ds_code VARCHAR(100),
    remark VARCHAR(500),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS flow_conf_source (
    batch_id VARCHAR(100) NOT NULL,
    config_type VARCHAR(100),
    need_repo VARCHAR(100),
    repo_type VARCHAR(100),
    repo_url VARCHAR(500),
    user_name VARCHAR(100),
    user_pwd VARCHAR(100),
    branch_name VARCHAR(100),
    PRIMARY KEY (batch_id)
);
CREATE TABLE IF NOT EXISTS flow_conf_task (
    tsk_tp VARCHAR(100) NOT NULL,
    tsk_biz_stag VARCHAR(100),
    tsk_flow_tran_mth VARCHAR(100),
    tsk_jump_page VARCHAR(500),
    is_in_pc_term_show VARCHAR(100),
    is_in_mov_term_show VARCHAR(100),
    is_may_pc_hand VARCHAR(100),
    PRIMARY KEY (tsk_tp)
);
CREATE TABLE IF NOT EXISTS flow_conf_validate (
    batch_id VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    valid_re VARCHAR(100),
    valid_msg TEXT,
    valid_time VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    PRIMARY KEY (batch_id, task_id)
);
CREATE TABLE IF NOT EXISTS flow_conf_variable (
    param_code VARCHAR(100) NOT NULL,
    param_name VARCHAR(100),
    param_value TEXT,
    param_scope VARCHAR(100),
    subs_id VARCHAR(100),
    plugin_id INT,
    task_id VARCHAR(100) NOT NULL,
    remark VARCHAR(500),
    PRIMARY KEY (task_id, param_code)
);
CREATE TABLE IF NOT EXISTS flow_conf_locale (
    locale_id VARCHAR(100) NOT NULL,
    locale_name VARCHAR(100),
    locale_type VARCHAR(100),
    locale_ip VARCHAR(100),
    locale_port VARCHAR(100),
    login_type VARCHAR(100),
    login_user VARCHAR(100),
    login_pwd VARCHAR(100),
    remark VARCHAR(500),
    PRIMARY KEY (locale_id)
);
CREATE TABLE IF NOT EXISTS flow_inst_master (
    batch_serial_no VARCHAR(100) NOT NULL,
    batch_id VARCHAR(100),
    batch_order INT,
    batch_name VARCHAR(100),
    batch_date VARCHAR(100),
    subs_code VARCHAR(100),
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    need_run_count INT,
    exist_run_count INT,
    not_run_count INT,
    succeed_run_count INT,
    faild_run_count INT,
    warn_run_count INT,
    skip_run_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    batch_state VARCHAR(100),
    batch_intervene_state VARCHAR(100),
    cost_time DECIMAL(18,3),
    remark VARCHAR(500),
    env_id VARCHAR(100),
    app_id VARCHAR(100),
    app_code VARCHAR(100),
    app_name VARCHAR(100),
    ext_param TEXT,
    market_source VARCHAR(100),
    ecs_id VARCHAR(100),
    ecs_ip VARCHAR(100),
    ecs_name VARCHAR(100),
    module_code VARCHAR(100),
    al_type VARCHAR(100),
    al_desc TEXT,
    subs_id VARCHAR(100),
    batch_mgr_type VARCHAR(100),
    batch_action VARCHAR(100),
    app_category VARCHAR(100),
    app_type VARCHAR(100),
    action_group VARCHAR(100),
    PRIMARY KEY (batch_serial_no)
);
CREATE TABLE IF NOT EXISTS flow_hist_master (
    batch_serial_no VARCHAR(100) NOT NULL,
    batch_id VARCHAR(100),
    batch_order INT,
    batch_name VARCHAR(100),
    batch_date VARCHAR(100),
    subs_code VARCHAR(100),
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    need_run_count INT,
    exist_run_count INT,
    not_run_count INT,
    succeed_run_count INT,
    faild_run_count INT,
    warn_run_count INT,
    skip_run_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    batch_state VARCHAR(100),
    batch_intervene_state VARCHAR(100),
    cost_time DECIMAL(18,3),
    remark VARCHAR(500),
    env_id VARCHAR(100),
    app_id VARCHAR(100),
    app_code VARCHAR(100),
    app_name VARCHAR(100),
    ext_param TEXT,
    market_source VARCHAR(100),
    ecs_id VARCHAR(100),
    ecs_ip VARCHAR(100),
    ecs_name VARCHAR(100),
    module_code VARCHAR(100),
    al_type VARCHAR(100),
    al_desc TEXT,
    subs_id VARCHAR(100),
    batch_mgr_type VARCHAR(100),
    batch_action VARCHAR(100),
    app_category VARCHAR(100),
    app_type VARCHAR(100),
    action_group VARCHAR(100),
    PRIMARY KEY (batch_serial_no)
);
CREATE TABLE IF NOT EXISTS flow_inst_node (
    batch_serial_no VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(100),
    batch_id VARCHAR(100),
    batch_date VARCHAR(100),
    batch_order INT,
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    warn_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    task_run_state VARCHAR(100),
    task_intervene_state VARCHAR(100),
    state_desc TEXT,
    other TEXT,
    PRIMARY KEY (batch_serial_no, task_id)
);
CREATE TABLE IF NOT EXISTS flow_hist_node (
    batch_serial_no VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(100),
    batch_id VARCHAR(100),
    batch_date VARCHAR(100),
    batch_order INT,
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    warn_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    task_run_state VARCHAR(100),
    task_intervene_state VARCHAR(100),
    state_desc TEXT,
    other TEXT,
    PRIMARY KEY (batch_serial_no, task_id)
);
CREATE TABLE IF NOT EXISTS flow_inst_todo (
    tsk_seq_no VARCHAR(100) NOT NULL,
    tsk_tp VARCHAR(100),
    is_top VARCHAR(100),
    is_urgt_tsk VARCHAR(100),
    is_new VARCHAR(100),
    tsk_biz_stag VARCHAR(100),
    biz_seq_no VARCHAR(100),
    cust_no VARCHAR(100),
    cust_name VARCHAR(100),
    prd_code VARCHAR(100),
    prd_name VARCHAR(100),
    tsk_flow_tran_mth VARCHAR(100),
    curr_tsk_node VARCHAR(100),
    curr_tsk_node_name VARCHAR(100),
    curr_node_procr VARCHAR(100),
    curr_node_procr_name VARCHAR(100),
    oprr VARCHAR(100),
    oprr_name VARCHAR(100),
    oprr_belg_org VARCHAR(100),
    oprr_belg_org_name VARCHAR(100),
    tsk_setup_tm VARCHAR(100),
    tsk_reqst_cmplt_tm VARCHAR(100),
    tsk_actl_cmplt_tm VARCHAR(100),
    tsk_end_tm VARCHAR(100),
    tsk_st VARCHAR(100),
    hand_message TEXT,
    proc_concl VARCHAR(100),
    tsk_para TEXT,
    pre_tsk_node VARCHAR(100),
    pre_tsk_node_name VARCHAR(100),
    pre_node_procr VARCHAR(100),
    pre_node_procr_name VARCHAR(100),
    is_in_pc_term_show VARCHAR(100),
    is_in_mov_term_show VARCHAR(100),
    is_may_pc_hand VARCHAR(100),
    tsk_id VARCHAR(100),
    flw_id VARCHAR(100),
    batch_id VARCHAR(100),
    batch_serial_no VARCHAR(100),
    node_id VARCHAR(100),
    node_name VARCHAR(100),
    flw_insta_no VARCHAR(100),
    main_flw_seq_num VARCHAR(100),
    oblg_fld VARCHAR(100),
    tsk_jump_page VARCHAR(500),
    remark VARCHAR(500),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    update_prtcr VARCHAR(100),
    update_time VARCHAR(100),
    next_node_id VARCHAR(100),
    next_user_id VARCHAR(100),
    opt_lock_ed VARCHAR(100),
    PRIMARY KEY (tsk_seq_no)
);
CREATE TABLE IF NOT EXISTS flow_inst_done (
    tsk_seq_no VARCHAR(100) NOT NULL,
    tsk_tp VARCHAR(100),
    is_top VARCHAR(100),
    is_urgt_tsk VARCHAR(100),
    is_new VARCHAR(100),
    tsk_biz_stag VARCHAR(100),
    biz_seq_no VARCHAR(100),
    cust_no VARCHAR(100),
    cust_name VARCHAR(100),
    prd_code VARCHAR(100),
    prd_name VARCHAR(100),
    tsk_flow_tran_mth VARCHAR(100),
    curr_tsk_node VARCHAR(100),
    curr_tsk_node_name VARCHAR(100),
    curr_node_procr VARCHAR(100),
    curr_node_procr_name VARCHAR(100),
    oprr VARCHAR(100),
    oprr_name VARCHAR(100),
    oprr_belg_org VARCHAR(100),
    oprr_belg_org_name VARCHAR(100),
    tsk_setup_tm VARCHAR(100),
    tsk_reqst_cmplt_tm VARCHAR(100),
    tsk_actl_cmplt_tm VARCHAR(100),
    tsk_end_tm VARCHAR(100),
    tsk_st VARCHAR(100),
    hand_message TEXT,
    proc_concl VARCHAR(100),
    tsk_para TEXT,
    pre_tsk_node VARCHAR(100),
    pre_tsk_node_name VARCHAR(100),
    pre_node_procr VARCHAR(100),
    pre_node_procr_name VARCHAR(100),
    is_in_pc_term_show VARCHAR(100),
    is_in_mov_term_show VARCHAR(100),
    is_may_pc_hand VARCHAR(100),
    tsk_id VARCHAR(100),
    flw_id VARCHAR(100),
    batch_id VARCHAR(100),
    batch_serial_no VARCHAR(100),
    node_id VARCHAR(100),
    node_name VARCHAR(100),
    flw_insta_no VARCHAR(100),
    main_flw_seq_num VARCHAR(100),
    oblg_fld VARCHAR(100),
    tsk_jump_page VARCHAR(500),
    remark VARCHAR(500),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    update_prtcr VARCHAR(100),
    update_time VARCHAR(100),
    next_node_id VARCHAR(100),
    next_user_id VARCHAR(100),
    opt_lock_ed VARCHAR(100),
    PRIMARY KEY (tsk_seq_no)
);
CREATE TABLE IF NOT EXISTS flow_inst_closed (
    tsk_seq_no VARCHAR(100) NOT NULL,
    tsk_tp VARCHAR(100),
    is_top VARCHAR(100),
    is_urgt_tsk VARCHAR(100),
    is_new VARCHAR(100),
    tsk_biz_stag VARCHAR(100),
    biz_seq_no VARCHAR(100),
    cust_no VARCHAR(100),
    cust_name VARCHAR(100),
    prd_code VARCHAR(100),
    prd_name VARCHAR(100),
    tsk_flow_tran_mth VARCHAR(100),
    curr_tsk_node VARCHAR(100),
    curr_tsk_node_name VARCHAR(100),
    curr_node_procr VARCHAR(100),
    curr_node_procr_name VARCHAR(100),
    oprr VARCHAR(100),
    oprr_name VARCHAR(100),
    oprr_belg_org VARCHAR(100),
    oprr_belg_org_name VARCHAR(100),
    tsk_setup_tm VARCHAR(100),
    tsk_reqst_cmplt_tm VARCHAR(100),
    tsk_actl_cmplt_tm VARCHAR(100),
    tsk_end_tm VARCHAR(100),
    tsk_st VARCHAR(100),
    hand_message TEXT,
    proc_concl VARCHAR(100),
    tsk_para TEXT,
    pre_tsk_node VARCHAR(100),
    pre_tsk_node_name VARCHAR(100),
    pre_node_procr VARCHAR(100),
    pre_node_procr_name VARCHAR(100),
    is_in_pc_term_show VARCHAR(100),
    is_in_mov_term_show VARCHAR(100),
    is_may_pc_hand VARCHAR(100),
    tsk_id VARCHAR(100),
    flw_id VARCHAR(100),
    batch_id VARCHAR(100),
    batch_serial_no VARCHAR(100),
    node_id VARCHAR(100),
    node_name VARCHAR(100),
    flw_insta_no VARCHAR(100),
    main_flw_seq_num VARCHAR(100),
    oblg_fld VARCHAR(100),
    tsk_jump_page VARCHAR(500),
    remark VARCHAR(500),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    update_prtcr VARCHAR(100),
    update_time VARCHAR(100),
    opt_lock_ed VARCHAR(100),
    PRIMARY KEY (tsk_seq_no)
);
CREATE TABLE IF NOT EXISTS s_srvs_cron_conf (
    job_code VARCHAR(100) NOT NULL,
    job_desc VARCHAR(100),
    job_class_type VARCHAR(100),
    job_class VARCHAR(100),
    job_method VARCHAR(100),
    job_state VARCHAR(100),
    cron_expression VARCHAR(500),
    again_time INT,
    retry_second INT,
    remark VARCHAR(500),
    agent_id VARCHAR(100),
    service_version VARCHAR(100),
    service_group VARCHAR(100),
    service_timeout DECIMAL(18,3),
    subs_id VARCHAR(100),
    last_execute_time VARCHAR(100),
    next_execute_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    PRIMARY KEY (job_code)
);
CREATE TABLE IF NOT EXISTS s_srvs_cron_his (
    record_id VARCHAR(100) NOT NULL,
    job_code VARCHAR(100),
    job_desc VARCHAR(100),
    state VARCHAR(100),
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    agent_id VARCHAR(100),
    result_desc TEXT,
    PRIMARY KEY (record_id)
);
CREATE TABLE IF NOT EXISTS bat_task_locale_config (
    locale_id VARCHAR(100) NOT NULL,
    locale_name VARCHAR(100),
    locale_type VARCHAR(100),
    locale_ip VARCHAR(100),
    locale_port VARCHAR(100),
    login_type VARCHAR(100),
    login_user VARCHAR(100),
    login_pwd VARCHAR(100),
    remark VARCHAR(500),
    PRIMARY KEY (locale_id)
);
-- bat_inst_batch is the flow instance's older name: the plugins read by it what the engine and the direct runs write to flow_inst_master
DROP TABLE IF EXISTS bat_inst_batch;
CREATE OR REPLACE VIEW bat_inst_batch AS SELECT * FROM flow_inst_master;
CREATE TABLE IF NOT EXISTS bat_inst_batch_h (
    batch_serial_no VARCHAR(100) NOT NULL,
    batch_id VARCHAR(100),
    batch_order INT,
    batch_name VARCHAR(100),
    batch_date VARCHAR(100),
    subs_code VARCHAR(100),
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    need_run_count INT,
    exist_run_count INT,
    not_run_count INT,
    succeed_run_count INT,
    faild_run_count INT,
    warn_run_count INT,
    skip_run_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    batch_state VARCHAR(100),
    batch_intervene_state VARCHAR(100),
    cost_time DECIMAL(18,3),
    remark VARCHAR(500),
    env_id VARCHAR(100),
    app_id VARCHAR(100),
    app_code VARCHAR(100),
    app_name VARCHAR(100),
    ext_param TEXT,
    market_source VARCHAR(100),
    ecs_id VARCHAR(100),
    ecs_ip VARCHAR(100),
    ecs_name VARCHAR(100),
    module_code VARCHAR(100),
    al_type VARCHAR(100),
    al_desc TEXT,
    subs_id VARCHAR(100),
    batch_mgr_type VARCHAR(100),
    batch_action VARCHAR(100),
    app_category VARCHAR(100),
    app_type VARCHAR(100),
    action_group VARCHAR(100),
    PRIMARY KEY (batch_serial_no)
);
CREATE TABLE IF NOT EXISTS bat_inst_task (
    batch_serial_no VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(100),
    batch_id VARCHAR(100),
    batch_date VARCHAR(100),
    batch_order INT,
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    warn_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    task_run_state VARCHAR(100),
    task_intervene_state VARCHAR(100),
    state_desc TEXT,
    other TEXT,
    PRIMARY KEY (batch_serial_no, task_id)
);
CREATE TABLE IF NOT EXISTS bat_inst_task_h (
    batch_serial_no VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(100),
    batch_id VARCHAR(100),
    batch_date VARCHAR(100),
    batch_order INT,
    stage_id VARCHAR(100),
    stage_name VARCHAR(100),
    warn_count INT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    cost_time DECIMAL(18,3),
    task_run_state VARCHAR(100),
    task_intervene_state VARCHAR(100),
    state_desc TEXT,
    other TEXT,
    PRIMARY KEY (batch_serial_no, task_id)
);

-- deliver: plugins
CREATE TABLE IF NOT EXISTS plugin_conf_master (
    plugin_id INT NOT NULL,
    plugin_name VARCHAR(500),
    plugin_class VARCHAR(500),
    plugin_desc VARCHAR(500),
    plugin_config_url VARCHAR(500),
    plugin_catalog VARCHAR(100),
    plugin_type VARCHAR(100),
    plugin_source VARCHAR(100),
    need_other_ds_var VARCHAR(100),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    last_modify_user VARCHAR(100),
    last_modify_time VARCHAR(100),
    PRIMARY KEY (plugin_id)
);
CREATE TABLE IF NOT EXISTS plugin_define (
    plugin_id INT NOT NULL,
    plugin_class VARCHAR(500),
    PRIMARY KEY (plugin_id)
);
CREATE TABLE IF NOT EXISTS plugin_deploy_java (
    plugin_conf_id VARCHAR(100) NOT NULL,
    module VARCHAR(100),
    jvm_conf TEXT,
    deploy_type VARCHAR(100),
    init_data VARCHAR(100),
    integer_type VARCHAR(100),
    cas_server_url VARCHAR(500),
    logo_url VARCHAR(500),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_deploy_web (
    plugin_conf_id VARCHAR(100) NOT NULL,
    deploy_path VARCHAR(500),
    deploy_src VARCHAR(100),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_exec_log (
    batch_sn VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    plugin_id INT,
    exec_state VARCHAR(100),
    exec_log TEXT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    PRIMARY KEY (batch_sn, task_id)
);
CREATE TABLE IF NOT EXISTS plugin_exec_log_h (
    batch_sn VARCHAR(100) NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    plugin_id INT,
    exec_state VARCHAR(100),
    exec_log TEXT,
    start_time VARCHAR(100),
    end_time VARCHAR(100),
    PRIMARY KEY (batch_sn, task_id)
);
CREATE TABLE IF NOT EXISTS plugin_folder_info (
    folder_id VARCHAR(100) NOT NULL,
    app_id VARCHAR(100),
    subs_id VARCHAR(100),
    project_id VARCHAR(100),
    folder_code VARCHAR(100),
    folder_name VARCHAR(500),
    folder_abv_id VARCHAR(100),
    folder_type VARCHAR(100),
    folder_desc VARCHAR(500),
    order_value INT,
    folder_location VARCHAR(500),
    create_user VARCHAR(100),
    create_time VARCHAR(100),
    last_modify_user VARCHAR(100),
    last_modify_time VARCHAR(100),
    PRIMARY KEY (folder_id)
);
CREATE TABLE IF NOT EXISTS plugin_git_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    repo_url VARCHAR(500),
    branch_name VARCHAR(500),
    user_name VARCHAR(500),
    password VARCHAR(100),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_hist_log (
    batch_sn VARCHAR(100) NOT NULL,
    plugin_id INT,
    plugin_name VARCHAR(500),
    action_name VARCHAR(100) NOT NULL,
    action_result VARCHAR(100),
    action_detail_info TEXT,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(500),
    record_time VARCHAR(100),
    PRIMARY KEY (batch_sn, task_id, action_name)
);
CREATE TABLE IF NOT EXISTS plugin_inst_log (
    batch_sn VARCHAR(100) NOT NULL,
    plugin_id INT,
    plugin_name VARCHAR(500),
    action_name VARCHAR(100) NOT NULL,
    action_result VARCHAR(100),
    action_detail_info TEXT,
    task_id VARCHAR(100) NOT NULL,
    task_name VARCHAR(500),
    record_time VARCHAR(100),
    PRIMARY KEY (batch_sn, task_id, action_name)
);
CREATE TABLE IF NOT EXISTS plugin_maven_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    maven_compiler TEXT,
    maven_settings VARCHAR(500),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_mysql_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    init_data VARCHAR(100),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_nginx_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    nginx_src VARCHAR(100),
    nginx_conf TEXT,
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_nodejs_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    npm_compiler TEXT,
    nodejs_version VARCHAR(100),
    module VARCHAR(100),
    PRIMARY KEY (plugin_conf_id)
);
CREATE TABLE IF NOT EXISTS plugin_shell_conf (
    plugin_id INT NOT NULL,
    task_id VARCHAR(100) NOT NULL,
    shell_content TEXT,
    PRIMARY KEY (plugin_id, task_id)
);
CREATE TABLE IF NOT EXISTS plugin_sysupd_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    conf_sort INT NOT NULL,
    sysupd_action TEXT,
    PRIMARY KEY (plugin_conf_id, conf_sort)
);
CREATE TABLE IF NOT EXISTS plugin_wt_condition (
    conf_sort INT NOT NULL,
    plugin_conf_id VARCHAR(100) NOT NULL,
    check_item_name VARCHAR(500),
    check_item_sql TEXT,
    check_suc_condition VARCHAR(100),
    valid_date VARCHAR(100),
    invalid_date VARCHAR(100),
    last_modify_date VARCHAR(100),
    PRIMARY KEY (plugin_conf_id, conf_sort)
);
CREATE TABLE IF NOT EXISTS plugin_wt_conf (
    plugin_conf_id VARCHAR(100) NOT NULL,
    check_inteval INT,
    max_wait_time INT,
    wait_desc VARCHAR(500),
    PRIMARY KEY (plugin_conf_id)
);

-- deliver: paas
CREATE TABLE IF NOT EXISTS cloud_base_info (
    cloud_id VARCHAR(64) NOT NULL,
    cloud_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (cloud_id)
);
CREATE TABLE IF NOT EXISTS cloud_ecs_info (
    ecs_id VARCHAR(64) NOT NULL,
    ecs_ip VARCHAR(255),
    ecs_out_ip VARCHAR(255),
    ecs_ip6 VARCHAR(255),
    ecs_name VARCHAR(255),
    ecs_desc TEXT,
    ecs_region_id VARCHAR(64),
    ecs_region_name VARCHAR(255),
    ecs_cloud_id VARCHAR(64),
    ecs_cloud_name VARCHAR(255),
    ecs_type VARCHAR(255),
    ecs_os VARCHAR(255),
    ecs_vcpu INT,
    ecs_memory INT,
    ecs_disk INT,
    ecs_purpose VARCHAR(255),
    ecs_login_method VARCHAR(255),
    ecs_login_user VARCHAR(255),
    ecs_login_pwd VARCHAR(255),
    ecs_state VARCHAR(255),
    ecs_msg TEXT,
    ecs_port VARCHAR(255),
    monitor_agent VARCHAR(255),
    log_agent VARCHAR(255),
    subs_id VARCHAR(64),
    ecs_create_time VARCHAR(255),
    ecs_expire_time VARCHAR(255),
    PRIMARY KEY (ecs_id)
);
CREATE TABLE IF NOT EXISTS cloud_region_info (
    cloud_region_id VARCHAR(64) NOT NULL,
    cloud_region_name VARCHAR(255),
    cloud_id VARCHAR(64),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (cloud_region_id)
);
CREATE TABLE IF NOT EXISTS paas_adapter_pipeline (
    pipeline_template_id VARCHAR(64) NOT NULL,
    adapter_app_type1 VARCHAR(255),
    adapter_app_type2 VARCHAR(255),
    adapter_app_templateid VARCHAR(255),
    adapter_app_templatename VARCHAR(255),
    adapter_cba_code VARCHAR(255),
    adapter_cba_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (pipeline_template_id)
);
CREATE TABLE IF NOT EXISTS paas_apps_batref (
    record_keyid VARCHAR(64) NOT NULL,
    subs_id VARCHAR(64),
    app_id VARCHAR(64),
    env_id VARCHAR(64),
    batch_id VARCHAR(64),
    cba_code VARCHAR(255),
    ecs_id VARCHAR(64),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_apps_du (
    app_id VARCHAR(64) NOT NULL,
    paas_du_id VARCHAR(64) NOT NULL,
    paas_du_name VARCHAR(255),
    paas_du_order INT,
    env_id VARCHAR(64) NOT NULL,
    env_name VARCHAR(255),
    app_deploy_num INT,
    subs_id VARCHAR(64),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (app_id, paas_du_id, env_id)
);
CREATE TABLE IF NOT EXISTS paas_deploy_info (
    app_deploy_id VARCHAR(64) NOT NULL,
    app_id VARCHAR(64),
    app_name VARCHAR(255),
    app_cnname VARCHAR(255),
    app_version VARCHAR(255),
    app_type VARCHAR(255),
    app_order INT,
    ecs_id VARCHAR(64),
    ecs_ip VARCHAR(255),
    ecs_name VARCHAR(255),
    ecs_region VARCHAR(255),
    app_deploy_path VARCHAR(255),
    app_log_path VARCHAR(255),
    app_port VARCHAR(255),
    app_state VARCHAR(255),
    oper_time VARCHAR(255),
    oper_userid VARCHAR(255),
    env_id VARCHAR(64),
    subs_id VARCHAR(64),
    app_category VARCHAR(255),
    cloud_ecs_id VARCHAR(64),
    app_start_command TEXT,
    ecs_ip6 VARCHAR(255),
    ecs_out_ip VARCHAR(255),
    PRIMARY KEY (app_deploy_id)
);
CREATE TABLE IF NOT EXISTS paas_du_info (
    paas_du_id VARCHAR(64) NOT NULL,
    paas_du_name VARCHAR(255),
    paas_du_type VARCHAR(255),
    paas_du_arch VARCHAR(255),
    paas_du_murl VARCHAR(255),
    paas_du_order INT,
    paas_du_zone VARCHAR(255),
    paas_du_region VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    PRIMARY KEY (paas_du_id)
);
CREATE TABLE IF NOT EXISTS paas_du_module (
    paas_du_id VARCHAR(64) NOT NULL,
    paas_du_name VARCHAR(255),
    paas_du_type VARCHAR(255),
    module_code VARCHAR(64) NOT NULL,
    module_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    PRIMARY KEY (paas_du_id, module_code)
);
CREATE TABLE IF NOT EXISTS paas_du_sysinfo (
    paas_du_id VARCHAR(64) NOT NULL,
    paas_du_name VARCHAR(255),
    paas_du_type VARCHAR(255),
    need_flag VARCHAR(255),
    subs_id VARCHAR(64) NOT NULL,
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    PRIMARY KEY (paas_du_id, subs_id)
);
CREATE TABLE IF NOT EXISTS paas_ecs_info (
    ecs_id VARCHAR(64) NOT NULL,
    ecs_ip VARCHAR(255),
    ecs_ip6 VARCHAR(255),
    ecs_name VARCHAR(255),
    ecs_desc TEXT,
    ecs_region_id VARCHAR(64),
    ecs_region_name VARCHAR(255),
    ecs_cloud_id VARCHAR(64),
    ecs_cloud_name VARCHAR(255),
    ecs_type VARCHAR(255),
    ecs_os VARCHAR(255),
    ecs_vcpu INT,
    ecs_memory INT,
    ecs_disk INT,
    ecs_login_method VARCHAR(255),
    ecs_login_user VARCHAR(255),
    ecs_login_pwd VARCHAR(255),
    ecs_state VARCHAR(255),
    ecs_msg TEXT,
    subs_id VARCHAR(64),
    subs_code VARCHAR(255),
    subs_name VARCHAR(255),
    env_id VARCHAR(64),
    paas_du_id VARCHAR(64),
    paas_du_name VARCHAR(255),
    app_id VARCHAR(64),
    app_code VARCHAR(255),
    app_name VARCHAR(255),
    ecs_port VARCHAR(255),
    monitor_agent VARCHAR(255),
    log_agent VARCHAR(255),
    ecs_out_ip VARCHAR(255),
    cloud_ecs_id VARCHAR(64),
    plugin_conf_id VARCHAR(64),
    ecs_order INT,
    ecs_create_time VARCHAR(255),
    ecs_expire_time VARCHAR(255),
    PRIMARY KEY (ecs_id)
);
CREATE TABLE IF NOT EXISTS paas_env_conf (
    env_id VARCHAR(64),
    env_name VARCHAR(255),
    env_mode VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS paas_env_info (
    env_id VARCHAR(64) NOT NULL,
    env_name VARCHAR(255),
    env_desc TEXT,
    env_order INT,
    arch_type VARCHAR(255),
    env_apps_portal VARCHAR(255),
    env_cas_server VARCHAR(255),
    env_custom VARCHAR(255),
    env_state VARCHAR(255),
    inner_env VARCHAR(255),
    env_type VARCHAR(255),
    PRIMARY KEY (env_id)
);
CREATE TABLE IF NOT EXISTS paas_env_param (
    param_code VARCHAR(64) NOT NULL,
    env_id VARCHAR(64) NOT NULL,
    param_name VARCHAR(255),
    param_value TEXT,
    param_desc TEXT,
    param_group VARCHAR(255),
    param_group_desc VARCHAR(255),
    tool_id VARCHAR(64),
    PRIMARY KEY (param_code, env_id)
);
CREATE TABLE IF NOT EXISTS paas_ops_template (
    ops_template_id VARCHAR(64) NOT NULL,
    ops_template_code VARCHAR(255),
    ops_template_name VARCHAR(255),
    ops_template_order INT,
    ops_git_url VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (ops_template_id)
);
CREATE TABLE IF NOT EXISTS paas_script_group (
    script_group_code VARCHAR(64) NOT NULL,
    script_group_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    update_user VARCHAR(255),
    update_time VARCHAR(255),
    PRIMARY KEY (script_group_code)
);
CREATE TABLE IF NOT EXISTS paas_script_info (
    script_id VARCHAR(64) NOT NULL,
    script_name VARCHAR(255),
    script_group VARCHAR(255),
    script_subgroup VARCHAR(255),
    script_content TEXT,
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    update_user VARCHAR(255),
    update_time VARCHAR(255),
    PRIMARY KEY (script_id)
);
CREATE TABLE IF NOT EXISTS paas_soft_group (
    soft_group_code VARCHAR(64) NOT NULL,
    soft_group_name VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (soft_group_code)
);
CREATE TABLE IF NOT EXISTS paas_soft_info (
    soft_id VARCHAR(64) NOT NULL,
    soft_name VARCHAR(255),
    soft_group_code VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (soft_id)
);
CREATE TABLE IF NOT EXISTS paas_soft_installed (
    soft_installed_id VARCHAR(64) NOT NULL,
    soft_id VARCHAR(64),
    ecs_id VARCHAR(64),
    PRIMARY KEY (soft_installed_id)
);
CREATE TABLE IF NOT EXISTS paas_template_du (
    app_template_id VARCHAR(64) NOT NULL,
    paas_du_id VARCHAR(64) NOT NULL,
    paas_du_name VARCHAR(255),
    paas_du_order INT,
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_update_user VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (app_template_id, paas_du_id)
);
CREATE TABLE IF NOT EXISTS s_agent_info (
    agent_id VARCHAR(64) NOT NULL,
    agent_url VARCHAR(255),
    agent_name VARCHAR(128),
    agent_state VARCHAR(8),
    PRIMARY KEY (agent_id)
);
CREATE TABLE IF NOT EXISTS s_param_info (
    param_code VARCHAR(64) NOT NULL,
    param_name VARCHAR(255),
    param_value TEXT,
    param_scope VARCHAR(255),
    subs_id VARCHAR(64),
    plugin_id INT,
    task_id VARCHAR(64) NOT NULL,
    remark VARCHAR(255),
    PRIMARY KEY (task_id, param_code)
);

-- components
CREATE TABLE IF NOT EXISTS cpn_conf_master (
    cpn_id VARCHAR(64) NOT NULL PRIMARY KEY,
    cpn_class VARCHAR(255),
    owner_ability_center VARCHAR(64),
    cpn_code VARCHAR(64),
    cpn_name VARCHAR(255),
    cpn_category VARCHAR(8),
    cpn_type VARCHAR(32),
    cpn_version VARCHAR(16),
    owner_biz_line VARCHAR(64),
    owner_biz_product VARCHAR(64),
    owner_biz_type VARCHAR(64),
    cpn_config_url VARCHAR(255),
    cpn_state VARCHAR(8),
    create_time VARCHAR(32),
    create_user VARCHAR(64),
    update_time VARCHAR(32),
    update_user VARCHAR(64),
    cpn_remarks VARCHAR(1000),
    cpn_sheet TEXT
);
CREATE TABLE IF NOT EXISTS cpn_conf_node (
    node_id VARCHAR(128) NOT NULL PRIMARY KEY,
    node_name VARCHAR(255),
    previous_node_id VARCHAR(128),
    biz_cpn_id VARCHAR(64),
    stage_id VARCHAR(64),
    locale_id VARCHAR(64),
    base_cpn_id VARCHAR(64),
    plugin_source_type VARCHAR(8),
    plugin_para_flag VARCHAR(8),
    node_pri VARCHAR(8),
    node_run_type VARCHAR(8),
    node_cycle_type VARCHAR(8),
    node_cron_value VARCHAR(64),
    node_delay_time VARCHAR(16),
    node_skip_tactic VARCHAR(8),
    again_run_space VARCHAR(16),
    node_estimate_time VARCHAR(16),
    node_use_state VARCHAR(8),
    remark VARCHAR(1000),
    max_run_count VARCHAR(16),
    node_timeout_time VARCHAR(16),
    node_timeout_tactic VARCHAR(8),
    subs_ds_code VARCHAR(64),
    node_use_area VARCHAR(8),
    base_cpn_type VARCHAR(8),
    max_wait_time INT,
    cycle_inteval INT,
    next_node_id VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS cpn_conf_param (
    cpn_id VARCHAR(64) NOT NULL,
    param_name VARCHAR(128) NOT NULL,
    param_desc VARCHAR(255),
    param_inout_type VARCHAR(1),
    in_eval_method VARCHAR(1),
    PRIMARY KEY (cpn_id, param_name)
);
CREATE TABLE IF NOT EXISTS cpn_inst_param (
    flow_id VARCHAR(64) NOT NULL,
    cpn_id VARCHAR(64),
    cpn_no VARCHAR(64),
    cpn_name VARCHAR(255),
    flow_node_id VARCHAR(200),
    cpn_data_input VARCHAR(128),
    cpn_data_input_desc VARCHAR(255),
    param_inout_type VARCHAR(8),
    cpn_adap_type VARCHAR(8),
    cpn_assign_operate VARCHAR(8),
    cpn_assign_type VARCHAR(8),
    cpn_assign_content TEXT,
    create_time VARCHAR(32),
    create_user VARCHAR(64),
    update_time VARCHAR(32),
    update_user VARCHAR(64),
    cpn_node_id VARCHAR(200)
);
CREATE TABLE IF NOT EXISTS plugin_conf_route_branch (
    branch_id VARCHAR(64) NOT NULL PRIMARY KEY,
    flow_id VARCHAR(64),
    flow_node_id VARCHAR(128),
    node_id VARCHAR(128),
    cpn_node_id VARCHAR(128),
    source_node_id VARCHAR(128),
    target_node_id VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS plugin_conf_route_cond (
    cond_id VARCHAR(64) NOT NULL PRIMARY KEY,
    branch_id VARCHAR(64),
    cond_field_code VARCHAR(128),
    cond_field_name VARCHAR(255),
    cond_logic_relation VARCHAR(16),
    cond_compare_sign VARCHAR(16),
    compare_target_type VARCHAR(16),
    const_value VARCHAR(255),
    param_field_name VARCHAR(255),
    param_field_code VARCHAR(128),
    flow_id VARCHAR(64),
    flow_node_id VARCHAR(128),
    cpn_node_id VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS plugin_conf_rule_info (
    cpn_id VARCHAR(64) NOT NULL PRIMARY KEY,
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    update_user VARCHAR(64),
    update_time VARCHAR(32)
);

-- workflow
CREATE TABLE IF NOT EXISTS n_wf_orsing_config (
    node_id VARCHAR(64) NOT NULL PRIMARY KEY,
    batch_id VARCHAR(64),
    node_name VARCHAR(128),
    node_type VARCHAR(8),
    is_first VARCHAR(8),
    user_id VARCHAR(512),
    next_node_id VARCHAR(64),
    biz_type VARCHAR(64),
    ex VARCHAR(512),
    page_url VARCHAR(256),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS n_wf_instance (
    instance_id VARCHAR(64) NOT NULL PRIMARY KEY,
    batch_id VARCHAR(64),
    node_id VARCHAR(64),
    node_name VARCHAR(128),
    node_admin VARCHAR(64),
    start_time VARCHAR(32),
    system_id VARCHAR(64),
    org_id VARCHAR(64),
    biz_id VARCHAR(64),
    biz_user_id VARCHAR(64),
    biz_user_name VARCHAR(128),
    user_id VARCHAR(512),
    node_state VARCHAR(16),
    node_param TEXT,
    biz_type VARCHAR(64),
    ex VARCHAR(512),
    page_url VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS n_wf_node (
    batch_id VARCHAR(64),
    instance_id VARCHAR(64) NOT NULL,
    node_id VARCHAR(64) NOT NULL,
    node_name VARCHAR(128),
    node_state VARCHAR(16),
    start_time VARCHAR(32),
    org_id VARCHAR(64),
    last_node_id VARCHAR(64),
    last_node_name VARCHAR(128),
    last_user_id VARCHAR(64),
    user_id VARCHAR(512),
    PRIMARY KEY (instance_id, node_id)
);
CREATE TABLE IF NOT EXISTS n_wf_node_done (
    batch_id VARCHAR(64),
    instance_id VARCHAR(64) NOT NULL,
    node_id VARCHAR(64) NOT NULL,
    node_name VARCHAR(128),
    node_state VARCHAR(16),
    user_id VARCHAR(512),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    next_node_id VARCHAR(64),
    next_user_id VARCHAR(512),
    PRIMARY KEY (instance_id, node_id)
);
CREATE TABLE IF NOT EXISTS n_wf_node_his (
    batch_id VARCHAR(64),
    instance_id VARCHAR(64),
    node_id VARCHAR(64),
    node_name VARCHAR(128),
    node_state VARCHAR(16),
    user_id VARCHAR(512),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    next_node_id VARCHAR(64),
    next_user_id VARCHAR(512)
);
CREATE TABLE IF NOT EXISTS n_wf_user_todo (
    batch_id VARCHAR(64),
    batch_serial_no VARCHAR(64),
    instance_id VARCHAR(64) NOT NULL,
    node_id VARCHAR(64) NOT NULL,
    node_name VARCHAR(128),
    user_id VARCHAR(64) NOT NULL,
    user_name VARCHAR(128),
    start_time VARCHAR(32),
    last_user_id VARCHAR(64),
    last_user_name VARCHAR(128),
    PRIMARY KEY (instance_id, node_id, user_id)
);
CREATE TABLE IF NOT EXISTS n_wf_user_done (
    batch_id VARCHAR(64),
    batch_serial_no VARCHAR(64),
    instance_id VARCHAR(64),
    node_id VARCHAR(64),
    node_name VARCHAR(128),
    user_id VARCHAR(64),
    user_name VARCHAR(128),
    start_time VARCHAR(32),
    last_user_id VARCHAR(64),
    last_user_name VARCHAR(128),
    end_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS n_wf_user_his (
    batch_id VARCHAR(64),
    batch_serial_no VARCHAR(64),
    instance_id VARCHAR(64),
    node_id VARCHAR(64),
    node_name VARCHAR(128),
    user_id VARCHAR(64),
    user_name VARCHAR(128),
    start_time VARCHAR(32),
    last_user_id VARCHAR(64),
    last_user_name VARCHAR(128),
    end_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS n_wf_comment (
    comment_id VARCHAR(64) NOT NULL PRIMARY KEY,
    instance_id VARCHAR(64),
    node_id VARCHAR(64),
    node_name VARCHAR(128),
    user_id VARCHAR(64),
    comment_sign VARCHAR(16),
    user_comment VARCHAR(1024),
    ext VARCHAR(512)
);

-- console
CREATE TABLE IF NOT EXISTS paas_task_info (
    task_id VARCHAR(64) NOT NULL,
    task_name VARCHAR(255),
    task_type VARCHAR(32),
    task_category VARCHAR(32),
    task_state VARCHAR(8),
    subs_id VARCHAR(64),
    app_id VARCHAR(64),
    app_name VARCHAR(255),
    env_id VARCHAR(64),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    cost_time DECIMAL(20,2),
    task_error_msg VARCHAR(600),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_update_user VARCHAR(64),
    last_update_time VARCHAR(32),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_his (
    task_his_id VARCHAR(64) NOT NULL,
    task_id VARCHAR(64),
    task_name VARCHAR(255),
    task_type VARCHAR(32),
    task_category VARCHAR(32),
    task_state VARCHAR(8),
    subs_id VARCHAR(64),
    app_id VARCHAR(64),
    app_name VARCHAR(255),
    env_id VARCHAR(64),
    start_time VARCHAR(32),
    end_time VARCHAR(32),
    cost_time DECIMAL(20,2),
    task_error_msg VARCHAR(600),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_update_user VARCHAR(64),
    last_update_time VARCHAR(32),
    PRIMARY KEY (task_his_id)
);
CREATE TABLE IF NOT EXISTS paas_task_template (
    task_type VARCHAR(32) NOT NULL,
    task_class VARCHAR(255),
    task_desc VARCHAR(255),
    task_category VARCHAR(32),
    PRIMARY KEY (task_type)
);
CREATE TABLE IF NOT EXISTS paas_task_appops (
    task_id VARCHAR(64) NOT NULL,
    script_id VARCHAR(64),
    script_param TEXT,
    ecs_accout VARCHAR(64),
    ecs_id VARCHAR(64),
    appops_type VARCHAR(32),
    script_name VARCHAR(255),
    app_category VARCHAR(32),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_comimport (
    task_id VARCHAR(64) NOT NULL,
    com_id VARCHAR(64),
    com_subs_id VARCHAR(64),
    com_code VARCHAR(255),
    com_name VARCHAR(255),
    com_domain_id VARCHAR(64),
    com_group_id VARCHAR(64),
    app_code VARCHAR(255),
    package_prefix VARCHAR(255),
    page_import_type VARCHAR(32),
    front_app_id VARCHAR(64),
    front_app_code VARCHAR(255),
    front_app_name VARCHAR(255),
    com_depend_type VARCHAR(32),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_metascan (
    task_id VARCHAR(64) NOT NULL,
    task_catalog VARCHAR(64),
    ds_code VARCHAR(64),
    ds_schema VARCHAR(255),
    table_include TEXT,
    table_exclude TEXT,
    task_option VARCHAR(255),
    package_id VARCHAR(64),
    package_option VARCHAR(255),
    dam_template_id VARCHAR(64),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_pagegen (
    task_id VARCHAR(64) NOT NULL,
    com_id VARCHAR(64),
    com_code VARCHAR(255),
    com_name VARCHAR(255),
    page_model_id VARCHAR(64),
    page_model_name VARCHAR(255),
    gen_path VARCHAR(500),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_softops (
    task_id VARCHAR(64) NOT NULL,
    ecs_id VARCHAR(64),
    ecs_name VARCHAR(255),
    soft_id VARCHAR(64),
    soft_code VARCHAR(255),
    soft_name VARCHAR(255),
    ops_type VARCHAR(32),
    account_id VARCHAR(64),
    PRIMARY KEY (task_id)
);
CREATE TABLE IF NOT EXISTS paas_task_cardgen (task_id VARCHAR(64) NOT NULL, PRIMARY KEY (task_id));
CREATE TABLE IF NOT EXISTS paas_task_fngen (task_id VARCHAR(64) NOT NULL, PRIMARY KEY (task_id));
CREATE TABLE IF NOT EXISTS paas_task_jobgen (task_id VARCHAR(64) NOT NULL, PRIMARY KEY (task_id));
CREATE TABLE IF NOT EXISTS paas_task_qrygen (task_id VARCHAR(64) NOT NULL, PRIMARY KEY (task_id));
CREATE TABLE IF NOT EXISTS paas_task_rptgen (task_id VARCHAR(64) NOT NULL, PRIMARY KEY (task_id));
CREATE TABLE IF NOT EXISTS paas_artifact_result (
    record_keyid VARCHAR(64) NOT NULL,
    group_id VARCHAR(255),
    artifact_id VARCHAR(255),
    version_id VARCHAR(64),
    app_id VARCHAR(64),
    report_id VARCHAR(64),
    file_ext VARCHAR(32),
    file_name VARCHAR(255),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS paas_cba_report (
    report_id VARCHAR(64) NOT NULL,
    report_name VARCHAR(255),
    report_date VARCHAR(32),
    report_type VARCHAR(32),
    report_state VARCHAR(32),
    report_file VARCHAR(500),
    cba_code VARCHAR(64),
    cba_name VARCHAR(255),
    app_id VARCHAR(64),
    app_name VARCHAR(255),
    subs_id VARCHAR(64),
    subs_name VARCHAR(255),
    com_id VARCHAR(64),
    com_full_name VARCHAR(255),
    batch_serial_no VARCHAR(64),
    batch_id VARCHAR(64),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32),
    PRIMARY KEY (report_id)
);
CREATE TABLE IF NOT EXISTS paas_subs_user (
    subs_id VARCHAR(64) NOT NULL,
    user_id VARCHAR(64) NOT NULL,
    user_nick VARCHAR(255),
    user_role VARCHAR(32),
    user_duty VARCHAR(32),
    user_state VARCHAR(32),
    user_resp VARCHAR(255),
    phone VARCHAR(64),
    email VARCHAR(255),
    block_flag VARCHAR(8),
    block_message VARCHAR(500),
    add_code_line INT,
    close_issue_count INT,
    commit_count INT,
    create_issue_count INT,
    create_pr_count INT,
    merge_pr_count INT,
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32),
    join_date VARCHAR(32),
    exit_date VARCHAR(32),
    user_entered_date VARCHAR(32),
    user_leaving_date VARCHAR(32),
    user_exited_date VARCHAR(32),
    est_workload DECIMAL(20,2),
    real_workload DECIMAL(20,2),
    remain_workload DECIMAL(20,2),
    team_id VARCHAR(64),
    user_name VARCHAR(255),
    project_name VARCHAR(255),
    team_name VARCHAR(255),
    PRIMARY KEY (subs_id, user_id)
);

-- quality
CREATE TABLE IF NOT EXISTS s_check_scheme (
    scheme_no VARCHAR(64) NOT NULL PRIMARY KEY,
    scheme_name VARCHAR(200),
    check_scope VARCHAR(10),
    scheme_desc VARCHAR(1000),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS s_check_rule (
    rule_id VARCHAR(64) NOT NULL PRIMARY KEY,
    rule_name VARCHAR(200),
    scheme_no VARCHAR(64),
    rule_group VARCHAR(64),
    check_scope VARCHAR(10),
    rule_scheme VARCHAR(10),
    rule_content TEXT,
    rule_suc_condition VARCHAR(1000),
    rule_fail_deal VARCHAR(1),
    rule_gen_dtl VARCHAR(1),
    rule_err_desc VARCHAR(1000),
    valid_date VARCHAR(32),
    invalid_date VARCHAR(32),
    last_modify_date VARCHAR(32),
    rule_order INT,
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS s_check_result (
    serial_no VARCHAR(64) NOT NULL,
    rule_id VARCHAR(64) NOT NULL,
    scheme_no VARCHAR(64),
    rule_name VARCHAR(200),
    rule_result VARCHAR(1),
    fail_num INT,
    ref_id VARCHAR(64),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32),
    PRIMARY KEY (serial_no, rule_id)
);
CREATE TABLE IF NOT EXISTS s_check_result_dtl (
    dtl_id VARCHAR(64) NOT NULL PRIMARY KEY,
    serial_no VARCHAR(64),
    rule_id VARCHAR(64),
    rule_name VARCHAR(200),
    check_result VARCHAR(1),
    check_desc TEXT,
    object_id VARCHAR(64),
    object_code VARCHAR(200),
    object_name VARCHAR(200),
    app_id VARCHAR(64),
    app_code VARCHAR(200),
    app_name VARCHAR(200),
    app_type VARCHAR(32),
    subs_id VARCHAR(64),
    subs_code VARCHAR(200),
    subs_name VARCHAR(200),
    create_user VARCHAR(64),
    create_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS plugin_checkstyle_rpt (
    report_id VARCHAR(64) NOT NULL PRIMARY KEY,
    tsk_nm VARCHAR(200),
    req_sts INT,
    git_url VARCHAR(500),
    now_ver VARCHAR(100),
    chk_files INT,
    chk_inf INT,
    chk_wrns INT,
    chk_errors INT,
    now_file_rte VARCHAR(500),
    rpt_data LONGTEXT,
    err_inf TEXT,
    del_ind VARCHAR(1),
    latest_flag VARCHAR(1),
    app_id VARCHAR(64),
    app_name VARCHAR(200),
    subs_id VARCHAR(64),
    subs_name VARCHAR(200),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS plugin_coverage_rpt (
    report_id VARCHAR(64) NOT NULL PRIMARY KEY,
    tsk_nm VARCHAR(200),
    req_sts INT,
    git_url VARCHAR(500),
    now_ver VARCHAR(100),
    base_ver VARCHAR(100),
    diffmethod VARCHAR(100),
    cov_typ INT,
    rpt_data LONGTEXT,
    line_cov DECIMAL(10,2),
    branch_cov DECIMAL(10,2),
    inst_cov DECIMAL(10,2),
    cxty_cov DECIMAL(10,2),
    mtd_cov DECIMAL(10,2),
    cls_cov DECIMAL(10,2),
    test_case_total INT,
    test_case_errors INT,
    test_case_failures INT,
    test_case_skipped INT,
    test_case_suc_rate DECIMAL(10,2),
    err_inf TEXT,
    now_file_rte VARCHAR(500),
    base_file_rte VARCHAR(500),
    log_file VARCHAR(500),
    scan_typ INT,
    scan_ctn VARCHAR(1000),
    del_ind VARCHAR(1),
    latest_flag VARCHAR(1),
    app_id VARCHAR(64),
    app_name VARCHAR(200),
    subs_id VARCHAR(64),
    subs_name VARCHAR(200),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS plugin_findbugs_rpt (
    report_id VARCHAR(64) NOT NULL PRIMARY KEY,
    tsk_nm VARCHAR(200),
    req_sts INT,
    git_url VARCHAR(500),
    now_ver VARCHAR(100),
    chk_lvl INT,
    chk_cls INT,
    chk_bugs INT,
    chk_errors INT,
    chk_miss_cls INT,
    now_file_rte VARCHAR(500),
    strt_use_ind INT,
    err_inf TEXT,
    del_ind VARCHAR(1),
    latest_flag VARCHAR(1),
    app_id VARCHAR(64),
    app_name VARCHAR(200),
    subs_id VARCHAR(64),
    subs_name VARCHAR(200),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS plugin_findbugs_module (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    report_id VARCHAR(64),
    rpt_data LONGTEXT,
    mdl_name VARCHAR(200),
    scan_inf TEXT,
    chk_cls INT,
    chk_bugs INT,
    chk_errors INT,
    chk_miss_cls INT,
    now_file_rte VARCHAR(500),
    app_id VARCHAR(64),
    app_name VARCHAR(200),
    subs_id VARCHAR(64),
    subs_name VARCHAR(200),
    create_user VARCHAR(64),
    create_time VARCHAR(32),
    last_modify_user VARCHAR(64),
    last_modify_time VARCHAR(32)
);

-- manager, hd, alarm, admin, ops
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
-- the default document library, which DocsInitLocalDirPlugin takes for a subsystem that names none
INSERT IGNORE INTO paas_doc_library (lib_id, lib_order) VALUES ('DEFAULT', 1);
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

-- executor
-- the executor's DAOs name these tables in the database allinflow_db: views onto this database's tables
CREATE DATABASE IF NOT EXISTS allinflow_db;
CREATE OR REPLACE VIEW allinflow_db.s_subs_info AS SELECT * FROM s_subs_info;
CREATE OR REPLACE VIEW allinflow_db.s_check_scheme AS SELECT * FROM s_check_scheme;
CREATE OR REPLACE VIEW allinflow_db.s_check_rule AS SELECT * FROM s_check_rule;
CREATE OR REPLACE VIEW allinflow_db.s_check_result_dtl AS SELECT * FROM s_check_result_dtl;

-- executor plugins: common
CREATE TABLE IF NOT EXISTS apps_check_log (
    record_key_id VARCHAR(64) NOT NULL PRIMARY KEY,
    batch_serial_no VARCHAR(64),
    check_rule_id VARCHAR(32),
    check_result VARCHAR(16),
    check_desc VARCHAR(1024),
    object_id VARCHAR(64),
    object_code VARCHAR(128),
    object_name VARCHAR(256),
    app_id VARCHAR(64),
    app_code VARCHAR(128),
    app_name VARCHAR(256),
    app_type VARCHAR(32),
    sys_code VARCHAR(64),
    sys_name VARCHAR(256),
    project_id VARCHAR(64),
    oper_userid VARCHAR(64),
    oper_time VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS plugin_sysupd_conf (
    plugin_conf_id VARCHAR(64) NOT NULL,
    conf_sort INT NOT NULL,
    sysupd_action VARCHAR(512),
    PRIMARY KEY (plugin_conf_id, conf_sort)
);

-- executor plugins: deploy
CREATE TABLE IF NOT EXISTS pub_dbms_datatype (
    dbms_code VARCHAR(64) NOT NULL,
    dbms_datatype_code VARCHAR(64) NOT NULL,
    dbms_datatype_name VARCHAR(255),
    is_need_length VARCHAR(8),
    PRIMARY KEY (dbms_code, dbms_datatype_code)
);

-- executor plugins: deliver
-- the design records of the apps plugins stand in the database allinrdm_db
CREATE DATABASE IF NOT EXISTS allinrdm_db;
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_model_info (
    srv_model_id VARCHAR(100),
    app_id VARCHAR(100),
    srv_model_catalog VARCHAR(100),
    ref_db_appid VARCHAR(100),
    PRIMARY KEY (srv_model_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_model_inout (
    record_key_id VARCHAR(100),
    srv_model_id VARCHAR(100),
    table_model_id VARCHAR(100),
    table_model_code VARCHAR(100),
    table_model_name VARCHAR(100),
    io_type VARCHAR(100),
    list_flag VARCHAR(100),
    PRIMARY KEY (record_key_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_model_validate (
    record_keyid VARCHAR(100),
    srv_model_id VARCHAR(100),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_model_condition (
    record_keyid VARCHAR(100),
    srv_model_id VARCHAR(100),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_eval_func (
    record_keyid VARCHAR(100),
    srv_model_id VARCHAR(100),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.osrv_eval_var (
    record_keyid VARCHAR(100),
    srv_model_id VARCHAR(100),
    table_row_id VARCHAR(100),
    domain_var_id VARCHAR(100),
    domain_var_code VARCHAR(100),
    domain_var_name VARCHAR(100),
    domain_field_id VARCHAR(100),
    domain_field_code VARCHAR(100),
    domain_field_name VARCHAR(100),
    domain_eval_way VARCHAR(100),
    eval_var_id VARCHAR(100),
    eval_field_id VARCHAR(100),
    eval_field_code VARCHAR(100),
    eval_field_name VARCHAR(100),
    eval_content TEXT,
    eval_desc VARCHAR(100),
    field_order INT,
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.osrv_eval_isrv (
    record_keyid VARCHAR(100),
    srv_model_id VARCHAR(100),
    table_row_id VARCHAR(100),
    isrv_model_id VARCHAR(100),
    isrv_model_code VARCHAR(100),
    isrv_model_name VARCHAR(100),
    isrv_field_id VARCHAR(100),
    isrv_field_code VARCHAR(100),
    isrv_field_name VARCHAR(100),
    isrv_eval_way VARCHAR(100),
    eval_var_id VARCHAR(100),
    eval_field_id VARCHAR(100),
    eval_field_code VARCHAR(100),
    eval_field_name VARCHAR(100),
    eval_content TEXT,
    eval_desc VARCHAR(100),
    field_order INT,
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.osrv_arrange_var (
    domain_var_id VARCHAR(100),
    srv_model_id VARCHAR(100),
    domain_var_code VARCHAR(100),
    domain_var_name VARCHAR(100),
    domain_var_type VARCHAR(100),
    table_model_id VARCHAR(100),
    table_row_no INT,
    list_flag VARCHAR(100),
    table_row_id VARCHAR(100),
    PRIMARY KEY (domain_var_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.osrv_arrange_section (
    section_id VARCHAR(100),
    section_type VARCHAR(100),
    section_desc VARCHAR(100),
    app_id VARCHAR(100),
    srv_model_id VARCHAR(100),
    section_order INT,
    section_content TEXT,
    section_abv_id VARCHAR(100),
    PRIMARY KEY (section_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.osrv_arrange_table (
    table_row_id VARCHAR(100),
    table_row_no INT,
    srv_model_id VARCHAR(100),
    row_cond_name VARCHAR(100),
    row_cond_expression TEXT,
    row_op_type VARCHAR(100),
    row_op_target_id VARCHAR(100),
    row_op_target_name VARCHAR(100),
    row_success VARCHAR(100),
    row_failed VARCHAR(100),
    row_content TEXT,
    row_op_copy_id VARCHAR(100),
    row_cond_effect VARCHAR(100),
    section_id VARCHAR(100),
    PRIMARY KEY (table_row_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_error_mapping (
    record_keyid VARCHAR(100),
    app_id VARCHAR(100),
    PRIMARY KEY (record_keyid)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.srv_model_package (
    package_id VARCHAR(100),
    app_id VARCHAR(100),
    PRIMARY KEY (package_id)
);
-- PaasAppsInfoDao.queryByBatchSerialNo reads the batch instances in allinpaas_db
CREATE DATABASE IF NOT EXISTS allinpaas_db;
CREATE OR REPLACE VIEW allinpaas_db.bat_inst_batch AS SELECT * FROM bat_inst_batch;

-- executor plugins: docs and git
-- the executor's DAOs name the application models in allinrdm_db, the users in allincloud_db and the applications in allinpaas_db
-- dictionary rows (code, name, dictionary code, dictionary name) that the executor's SQL looks names up in
CREATE TABLE IF NOT EXISTS s_dic (
    enname VARCHAR(255) NOT NULL,
    cnname VARCHAR(255),
    opttype VARCHAR(255) NOT NULL,
    memo VARCHAR(255),
    PRIMARY KEY (opttype, enname)
);
CREATE DATABASE IF NOT EXISTS allinrdm_db;
CREATE TABLE IF NOT EXISTS allinrdm_db.model_folder_info (
    folder_id VARCHAR(64) NOT NULL,
    folder_name VARCHAR(255),
    folder_abv_id VARCHAR(64),
    folder_type VARCHAR(32),
    app_id VARCHAR(64),
    PRIMARY KEY (folder_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.model_table_info (
    object_id VARCHAR(64) NOT NULL,
    object_code VARCHAR(255),
    object_name VARCHAR(255),
    object_type INT,
    folder_id VARCHAR(64),
    app_id VARCHAR(64),
    object_state INT,
    subject_id VARCHAR(64),
    order_value INT,
    object_desc VARCHAR(1000),
    object_location VARCHAR(255),
    table_data_cycle VARCHAR(255),
    table_record_length INT,
    com_id VARCHAR(64),
    reference_id VARCHAR(64),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (object_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.model_table_field (
    field_id VARCHAR(64) NOT NULL,
    object_id VARCHAR(64),
    field_code VARCHAR(255),
    field_name VARCHAR(255),
    field_desc VARCHAR(1000),
    item_id VARCHAR(64),
    item_code VARCHAR(255),
    item_name VARCHAR(255),
    field_order INT,
    field_type VARCHAR(64),
    field_length INT,
    field_precision INT,
    dict_id VARCHAR(64),
    field_option VARCHAR(255),
    is_pk VARCHAR(8),
    is_allow_null VARCHAR(8),
    def_value VARCHAR(255),
    data_std_flag VARCHAR(8),
    data_mark_flag VARCHAR(8),
    middle_data_type INT,
    java_data_type VARCHAR(255),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (field_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.model_table_index (
    object_id VARCHAR(64) NOT NULL,
    index_name VARCHAR(255) NOT NULL,
    index_fields VARCHAR(1000),
    index_type_primary VARCHAR(8),
    index_type_unique VARCHAR(8),
    index_desc VARCHAR(1000),
    create_user VARCHAR(255),
    create_time VARCHAR(255),
    last_modify_user VARCHAR(255),
    last_modify_time VARCHAR(255),
    PRIMARY KEY (object_id, index_name)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.dict_option_info (
    dict_id VARCHAR(64) NOT NULL,
    dict_code VARCHAR(255),
    dict_name VARCHAR(255),
    app_id VARCHAR(64),
    PRIMARY KEY (dict_id)
);
CREATE TABLE IF NOT EXISTS allinrdm_db.dict_option_enum (
    dict_id VARCHAR(64) NOT NULL,
    option_code VARCHAR(255) NOT NULL,
    option_name VARCHAR(255),
    option_order INT,
    PRIMARY KEY (dict_id, option_code)
);
CREATE DATABASE IF NOT EXISTS allincloud_db;
CREATE TABLE IF NOT EXISTS allincloud_db.s_user (
    actorno VARCHAR(64) NOT NULL,
    actorname VARCHAR(255),
    usermail VARCHAR(255),
    PRIMARY KEY (actorno)
);
CREATE TABLE IF NOT EXISTS allincloud_db.s_user_profile (
    actorno VARCHAR(64) NOT NULL,
    git_username VARCHAR(255),
    git_password VARCHAR(255),
    git_access_token VARCHAR(255),
    user_theme VARCHAR(255),
    user_avatar VARCHAR(255),
    last_update_time VARCHAR(255),
    PRIMARY KEY (actorno)
);
CREATE DATABASE IF NOT EXISTS allinpaas_db;
CREATE OR REPLACE VIEW allinpaas_db.paas_apps_info AS SELECT * FROM paas_apps_info;
CREATE OR REPLACE VIEW allinpaas_db.bat_inst_batch AS SELECT * FROM bat_inst_batch;

-- executor plugins: scan
