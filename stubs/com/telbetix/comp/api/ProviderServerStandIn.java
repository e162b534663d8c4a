// Stand-in for the provider server, a host on another machine that is not rebuilt here.
package com.telbetix.comp.api;

import com.telbetix.connection.loocupserver.TelbetixSettings;
import com.telbetix.fun.FunHelper;
import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.util.json.FieldVisibilityStrategy;

import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;
import javax.json.bind.JsonbConfig;
import javax.json.bind.adapter.JsonbAdapter;

/**
 * STAND-IN for the provider server, which runs on another machine the services that a FUN names.
 * It answers each FUN from the data folder (setting data.folder): the file
 * "servizio.messaggio.json" of the FUN's F(programma;servizio;messaggio), read with JSON-B into the
 * requested class field by field (a setup as {"BTN": {"COLUMNS": "3"}}, variables as "NAME(value)
 * ..." text). A FUN with no file gets an empty answer. FIND_FILE looks at this machine's disk.
 */
@ApplicationScoped
public class ProviderServerStandIn implements TelbetixServiceGateway {

	private static final FUN FIND_FILE = new FUNParser().parse(FunHelper.FIND_FILE.getFun());

	private final Jsonb jsonb = JsonbBuilder.create(new JsonbConfig()
			.withPropertyVisibilityStrategy(new FieldVisibilityStrategy())
			.withAdapters(new SetupAdapter(), new VariablesAdapter()));

	@Override
	public <R> R get(Class<R> type, String fun) {
		return get(type, new FUNParser().parse(fun));
	}

	@Override
	public <R> R get(Class<R> type, FUN fun) {
		Class<?> answerType = type == TelbetixTable.class ? TelbetixTableImpl.class : type;
		try {
			Object answer;
			if (fun.getServizio().equals(FIND_FILE.getServizio()) && fun.getMessaggio().equals(FIND_FILE.getMessaggio())) {
				boolean exists = Files.exists(Paths.get(fun.getTelbetixObjs(0).getCodice().replace('\\', '/')));
				answer = jsonb.fromJson("{\"stato\":\"" + (exists ? "OK" : "KO") + "\"}", answerType);
			} else {
				Path file = Paths.get(TelbetixSettings.get("data.folder"), fun.getServizio() + "." + fun.getMessaggio() + ".json");
				if (Files.exists(file)) {
					try (Reader reader = Files.newBufferedReader(file)) {
						answer = jsonb.fromJson(reader, answerType);
					}
				} else {
					answer = answerType.getDeclaredConstructor().newInstance();
				}
			}
			if (answer instanceof TelbetixTreeNode) {
				linkParents((TelbetixTreeNode) answer);
			}
			return type.cast(answer);
		} catch (Exception e) {
			throw new IllegalStateException("The provider cannot answer " + fun, e);
		}
	}

	@Override
	public void complete(TelbetixTreeNode node) {
		TelbetixTreeNode answer = get(TelbetixTreeNode.class, node.getFun());
		answer.getChildren().forEach(child -> child.setParent(node));
		node.getChildren().addAll(answer.getChildren());
		node.getMessages().addAll(answer.getMessages());
	}

	private static void linkParents(TelbetixTreeNode node) {
		node.getChildren().forEach(child -> {
			child.setParent(node);
			linkParents(child);
		});
	}

	public static class SetupAdapter implements JsonbAdapter<Setup, Map<String, Map<String, String>>> {

		@Override
		public Map<String, Map<String, String>> adaptToJson(Setup setup) {
			Map<String, Map<String, String>> json = new LinkedHashMap<>();
			setup.getSetupKeys().forEach(key -> setup.getAllSetupEntries(key).forEach(entry -> json.put(key.getName(), (Map<String, String>) entry)));
			return json;
		}

		@Override
		public Setup adaptFromJson(Map<String, Map<String, String>> json) {
			Setup setup = new Setup();
			json.forEach((name, attributes) -> {
				SetupKey<Map<String, String>> key = Arrays.stream(SetupFieldType.values()).map(SetupFieldType::getSetupKey)
						.filter(k -> k.getName().equals(name)).findFirst()
						.orElseThrow(() -> new IllegalArgumentException("No setup key " + name));
				setup.setAllSetupEntries(key, List.of(attributes));
			});
			return setup;
		}
	}

	public static class VariablesAdapter implements JsonbAdapter<AssignmentList, String> {

		@Override
		public String adaptToJson(AssignmentList variables) {
			StringBuilder sb = new StringBuilder();
			variables.getAssignments().forEach(va -> sb.append(va.getVariableName().getValue()).append('(').append(va.getVariableValue().getValue()).append(") "));
			return sb.toString().trim();
		}

		@Override
		public AssignmentList adaptFromJson(String text) {
			return AssigmentExecutor.compile(text);
		}
	}
}
